/*
 * Robolectric tests for the download and share buttons on a post row in the home Featured tab.
 * Each test serves a single post from a MockWebServer through start. It then checks the requests
 * queued on the shadow DownloadManager, the storage permission prompt, or the SEND intent wrapped
 * in a chooser. Storage permission is granted per test, because a test that never grants it sees
 * it denied.
 */
package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.buzz.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

import app.buzz.core.PicturesStorage;
import app.ui.home.HomeFragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DownloadShareTest {

    private MockWebServer server;
    /**
     * Both fields are set by start, which every test calls, so stop can shut the server down
     * without a null check.
     */
    private HomeActivity activity;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadButtonEnqueuesPostPictureIntoPicturesBuzz() throws Exception {
        grantStorage();
        ShadowDownloadManager.reset(); // the first request gets id 0
        View row = start("d1", "Cat", null);
        row.findViewById(R.id.downloadView).performClick();
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        // The request is queued asynchronously after the click, so the test polls the count.
        TestHost.waitFor("request", () -> shadowOf(manager).getRequestCount() == 1);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        // The source is the post's own image URL, and the saved file keeps its last segment,
        // d1.png, under Pictures/Buzz.
        assertEquals(server.url("/d1.png").toString(), shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Pictures/Buzz/d1.png"));
        assertEquals("Cat", shadowOf(request).getTitle().toString());
        TestHost.waitFor("message", () -> TestHost.findText(activity.getWindow().getDecorView(), "Download started") != null);
    }

    @Test
    public void existingFileIsNotDownloadedAgain() throws Exception {
        grantStorage();
        // An empty file is enough to make the app refuse a second download, and mkdirs creates the
        // folder if it does not exist yet.
        File file = new File(PicturesStorage.buzzPicturesDir, "e1.png");
        file.getParentFile().mkdirs();
        file.createNewFile();
        View row = start("e1", "Cat", null);
        row.findViewById(R.id.downloadView).performClick();
        TestHost.waitFor("message", () -> TestHost.findText(activity.getWindow().getDecorView(), "File already downloaded") != null);
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
        // Removes the file so that later tests using the same folder do not find it.
        file.delete();
    }

    @Test
    public void downloadWithoutPermissionAsksForIt() throws Exception {
        // Storage is not granted here, so the click must ask for WRITE_EXTERNAL_STORAGE and queue
        // nothing.
        View row = start("p1", "Cat", null);
        row.findViewById(R.id.downloadView).performClick();
        TestHost.waitFor("request", () -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        assertEquals(0, shadowOf(manager).getRequestCount());
        // Once it is granted the download goes on without a second tap.
        grantStorage();
        // The grant is made first so that permission checks agree with the result passed in; this
        // call plays the user's answer to the dialog.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TestHost.waitFor("download after grant", () -> shadowOf(manager).getRequestCount() == 1);
    }

    @Test
    public void shareOfImagePostSendsThePictureFile() throws Exception {
        // The row's image gets a 4x4 bitmap so the share has pixels to write. The app saves it as
        // sample_image.jpg in the external cache and shares it by content URI.
        View row = start("p1", "Cat", null);
        ((ImageView) row.findViewById(R.id.iv_post)).setImageDrawable(
                new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        row.findViewById(R.id.imageViewShare).performClick();
        Intent send = sent();
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.raltarex.buzz.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("sample_image.jpg"));
        // A non-zero length shows the bitmap was actually written before sharing.
        assertTrue(new File(activity.getExternalCacheDir(), "sample_image.jpg").length() > 0);
    }

    @Test
    public void shareOfGifPostSendsItsLink() throws Exception {
        // An .mp4 video URL makes this a GIF post, whose share sends text built from the permalink
        // instead of a file.
        View row = start("g1", "Clip", "https://i.imgur.com/g1.mp4");
        row.findViewById(R.id.imageViewShare).performClick();
        Intent send = sent();
        assertEquals("text/plain", send.getType());
        assertEquals("https://www.reddit.com/r/Funny/comments/g1/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Starts home with one post in the Featured tab (a picture, or a GIF at videoUrl) and returns its row. */
    private View start(String id, String title, String videoUrl) throws Exception {
        // Every /r/ request returns a one-post listing. The post's url is the server image unless
        // videoUrl is given, and its preview always points at the server image at 320x240.
        server = TestHost.listingServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/r/")) {
                    return new MockResponse().setResponseCode(404);
                }
                // The JSON is joined from raw strings, so id and title must not contain quotes or
                // backslashes.
                return new MockResponse().setBody(TestHost.listing(null, "{\"data\":{\"id\":\"" + id + "\",\"title\":\"" + title
                        + "\",\"author\":\"bob\",\"permalink\":\"/r/Funny/comments/" + id + "/\",\"url\":\""
                        + (videoUrl == null ? server.url("/" + id + ".png") : videoUrl) + "\",\"preview\":{\"images\":[{\"resolutions\":"
                        + "[{\"url\":\"" + server.url("/" + id + ".png") + "\",\"width\":320,\"height\":240}]}]}}}"));
            }
        });
        activity = TestHost.startHome().get();
        TestHost.waitFor("tab", () -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView list = HomeFragment.getBinding((HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).recyclerView;
        TestHost.waitFor("row", () -> TestHost.findText(list, title) != null);
        // The listing holds a single post, so the first attached child is its row.
        return list.getChildAt(0);
    }

    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The SEND intent inside the chooser the app started. */
    private Intent sent() {
        // Idling lets the click's pending work start the chooser, and getNextStartedActivity then
        // takes it off the started-activity queue.
        TestHost.idle();
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }
}
