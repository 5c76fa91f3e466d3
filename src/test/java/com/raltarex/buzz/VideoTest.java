/*
 * Checks the video screen end to end against a local MockWebServer. start() serves a one-post feed
 * listing under /r/, an HTML page under /page whose og:video names /r1.mp4, and 404 for every
 * other path, and then launches the home screen. Most tests reach VideoFragment by tapping the
 * feed row. One adds the fragment straight away with a parcelled PostData. The tests then read the
 * fragment's player, binding and fullscreen flag, the window's system UI flags and the started
 * intents.
 */
package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.raltarex.buzz.data.post.PostData;
import com.raltarex.buzz.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.photo.VideoFragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Both fields are set by start(), which every test calls first.
     */
    private MockWebServer server;
    private HomeActivity activity;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void gifPostFromFeedPlaysItsVideoInALoopAndBackArrowReleasesIt() throws Exception {
        VideoFragment video = openFromFeed();
        // The expected URI is the fallback_url from the served listing. The server answers that
        // path with 404, so the test checks only what the player was given and never the playback
        // itself.
        assertEquals(server.url("/v1.mp4").toString(), uri(video));
        assertEquals(Player.REPEAT_MODE_ALL, video.player.getRepeatMode());
        assertEquals(View.VISIBLE, video.binding.progressVideo.getVisibility());
        // the toolbar's navigation button is the back arrow
        TestHost.navigationButton(video.binding.toolbar).performClick();
        TestHost.idle();
        assertNull(video());
        // The fragment's removal and its nulled player show that leaving through the back arrow
        // releases the player.
        assertNull(video.player);
    }

    @Test
    public void webPagePostPlaysTheMp4NamedInThePage() throws Exception {
        start();
        // Only the page URL is given. VideoFragment must fetch /page and take the mp4 named in its
        // og:video meta tag, which is why the expected URI is /r1.mp4.
        PostData post = new Gson().fromJson("{\"id\":\"r1\",\"domain\":\"redgifs.com\",\"url\":\"" + server.url("/page") + "\"}", PostData.class);
        Bundle args = new Bundle();
        args.putParcelable("post_data", post);
        // The fragment is built from its class with the args, the same key it is given "post_data"
        // under elsewhere, instead of through the feed.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.parent_fragment_container, VideoFragment.class, args).commit();
        TestHost.waitFor("player", () -> video() != null && video().player != null);
        assertEquals(server.url("/r1.mp4").toString(), uri(video()));
    }

    @Test
    public void tapTogglesFullScreen() throws Exception {
        VideoFragment video = openFromFeed();
        tap(video.binding.playerView);
        assertTrue(video.isFullscreen);
        // Besides the fragment's own flag, this checks that the fullscreen bit really reached the
        // decor view.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        tap(video.binding.playerView);
        assertFalse(video.isFullscreen);
    }

    @Test
    public void shareSendsThePostLink() throws Exception {
        VideoFragment video = openFromFeed();
        // Runs the toolbar menu's share item without opening the menu.
        video.binding.toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The permalink /r/Funny/comments/v1/ from the served post, prefixed with the site's host.
        assertEquals("https://www.reddit.com/r/Funny/comments/v1/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Starts the app on a feed with one v.redd.it post (its video served locally) and taps it. */
    private VideoFragment openFromFeed() throws Exception {
        start();
        // The row is ready once its title, "Clip", is shown; the listing is fetched on background
        // threads.
        TestHost.waitFor("row", () -> TestHost.findText(activity.getWindow().getDecorView(), "Clip") != null);
        // The first child of the first shown RecyclerView is the single post's row, and iv_post is
        // the part of it that opens the post.
        TestHost.find(activity.getWindow().getDecorView(), RecyclerView.class)
                .getChildAt(0).findViewById(R.id.iv_post).performClick();
        TestHost.waitFor("video", () -> video() != null && video().player != null);
        return video();
    }

    private void start() throws Exception {
        // The anonymous Dispatcher reads the server field only when a request arrives, and by then
        // listingServer has returned and the field is set.
        server = TestHost.listingServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/page")) {
                    return new MockResponse().setBody("<html><head><meta property=\"og:video\" content=\"" + server.url("/r1.mp4") + "\"></head></html>");
                }
                return !request.getPath().startsWith("/r/") ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(TestHost.listing(null, "{\"data\":{\"id\":\"v1\",\"title\":\"Clip\",\"domain\":\"v.redd.it\","
                        + "\"url\":\"https://v.redd.it/v1\",\"permalink\":\"/r/Funny/comments/v1/\","
                        + "\"media\":{\"reddit_video\":{\"fallback_url\":\"" + server.url("/v1.mp4") + "\"}}}}"));
            }
        });
        // listingServer has already set the API base URL, so the app starts against this server.
        activity = TestHost.startHome().get();
    }

    private VideoFragment video() {
        // Only the activity's top-level fragments are searched; the result is null once the
        // VideoFragment has been removed.
        return (VideoFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoFragment).findFirst().orElse(null);
    }

    private static String uri(VideoFragment video) {
        return video.player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private long taps;

    /** A tap a second after the last one, so two taps are not a double tap. */
    private void tap(View view) {
        // taps starts at 0, so the first tap is timed 1000 ms ahead and the second 2000 ms ahead,
        // far beyond the usual 300 ms double-tap window. The up event comes 10 ms after the down,
        // which keeps each one a single tap.
        long now = SystemClock.uptimeMillis() + 1000 * ++taps;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        TestHost.idle();
    }
}
