/*
 * Drives the photo screen end to end. Each test goes through openPhoto, which serves one picture
 * post and its PNG from a MockWebServer, starts HomeActivity, waits for the first feed row and its
 * palette, then taps the image and waits for PhotoFragment to finish loading. The tests then act
 * through the photo toolbar via menu, which fires one item and drains the main looper, and check
 * started intents, the DownloadManager shadow, written files and window colours. The server,
 * activity and tab fields are set only by openPhoto and are read by photo() and stop(), so
 * openPhoto must run first in every test.
 */
package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.raltarex.buzz.data.post.PostData;
import com.raltarex.buzz.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import app.buzz.core.PicturesStorage;
import app.photo.PhotoFragment;
import app.ui.home.HomeFragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Native graphics makes Robolectric really decode and draw bitmaps, which the drawable, palette
 * colour and JPEG byte checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {

    /** A 4x4 dark muted red PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGMIMDKCIwbiOAAmowtBeHmaVwAAAABJRU5ErkJggg==");

    /**
     * Created anew in openPhoto for each test and shut down in stop(), so stop() needs openPhoto
     * to have run.
     */
    private MockWebServer server;
    private HomeActivity activity;
    /**
     * The home feed fragment tagged f0; photo() searches its parent fragment manager for the photo
     * screen.
     */
    private HomeFragment tab;

    @After
    public void stop() throws Exception {
        server.shutdown();
        // Removes the file that downloadOfAnExistingFileOnlySaysSo creates, so no other test sees
        // the picture as already downloaded.
        new File(PicturesStorage.buzzPicturesDir, "p1.png").delete();
    }

    @Test
    public void imagePostOpensPhotoScreenInItsPaletteColourAndLeavingRestoresStatusBar() throws Exception {
        PhotoFragment photo = openPhoto();
        assertNotNull(photo.binding.photoView.getDrawable());
        assertEquals("Picture", photo.postData.getTitle());
        // The background must be a plain ColorDrawable; its colour has to equal the post palette
        // and the status bar colour, which the screen tints to match.
        int background = ((ColorDrawable) photo.binding.parentLayoutPhoto.getBackground()).getColor();
        assertEquals(photo.postData.getPalette(), background);
        assertEquals(background, activity.getWindow().getStatusBarColor());
        // Share, open in browser and download, the three actions exercised by the other tests.
        assertEquals(3, photo.binding.toolbar.getMenu().size());
        // Advancing simulated time by two seconds lets delayed work on the photo screen run before
        // isFullscreen is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(photo.isFullscreen);
        // Pressing toolbar navigation pops the photo screen, after which the status bar must be
        // back to colorPrimary.
        TestHost.navigationButton(photo.binding.toolbar).performClick();
        TestHost.idle();
        assertNull(photo());
        assertEquals(activity.getColor(R.color.colorPrimary), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void shareOpensChooserForTheWrittenJpeg() throws Exception {
        menu(openPhoto(), R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared image is expected as sample_image.jpg in the external cache dir, exposed
        // through the com.raltarex.buzz.provider FileProvider authority.
        File file = new File(activity.getExternalCacheDir(), "sample_image.jpg");
        assertEquals(FileProvider.getUriForFile(activity, "com.raltarex.buzz.provider", file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // FF D8 is the JPEG start-of-image marker, so the served PNG was re-encoded as JPEG, not
        // copied as is.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void openInBrowserViewsThePostLink() throws Exception {
        menu(openPhoto(), R.id.action_open_browser);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The relative permalink served by openPhoto comes back as an absolute post address.
        assertEquals("https://www.reddit.com/r/Funny/comments/p1/", view.getDataString());
    }

    @Test
    public void downloadAsksPermissionThenDownloadsToChosenFolder() throws Exception {
        menu(openPhoto(), R.id.action_download);
        // Download first asks for storage permission; the test grants it in the shadow and feeds
        // the grant back into the activity with the original request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TestHost.idle();
        // Once permission is granted a folder dialog appears; layoutPrivateMode picks the private
        // folder, Buzz/private under the public Pictures directory.
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutPrivateMode).performClick();
        assertEquals(1, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
        DownloadManager.Request request = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0);
        // Exactly one request is queued, fetching the post image from the mock server.
        assertEquals(server.url("/p1.png").toString(), shadowOf(request).getUri().toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Buzz/private/p1.png"),
                new File(shadowOf(request).getDestination().getPath()));
    }

    @Test
    public void downloadOfAnExistingFileOnlySaysSo() throws Exception {
        // Granting permission before opening skips the request step, so the action goes straight
        // to checking for an existing file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An empty file named after the image in PicturesStorage.buzzPicturesDir is enough to
        // count as downloaded.
        File file = new File(PicturesStorage.buzzPicturesDir, "p1.png");
        file.getParentFile().mkdirs();
        file.createNewFile();
        menu(openPhoto(), R.id.action_download);
        TestHost.waitFor("message", () -> TestHost.findText(activity.getWindow().getDecorView(), "File already downloaded") != null);
        // Only the message appears; no DownloadManager request is queued.
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
    }

    /** Starts the app on a feed with one picture post and taps the picture once its palette is known. */
    private PhotoFragment openPhoto() throws Exception {
        // Routes: any .png path gets the PNG bytes, paths outside /r/ get 404, and a /r/ listing
        // returns one post whose url points back at this server. server is read at dispatch time,
        // after listingServer has assigned it.
        server = TestHost.listingServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().endsWith(".png") ? new MockResponse().setBody(new Buffer().write(PNG))
                        : !request.getPath().startsWith("/r/") ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(TestHost.listing(null, "{\"data\":{\"id\":\"p1\",\"title\":\"Picture\","
                        + "\"permalink\":\"/r/Funny/comments/p1/\",\"url\":\"" + server.url("/p1.png") + "\"}}"));
            }
        });
        activity = TestHost.startHome().get();
        // Waits until the tab tagged f0 is attached before casting it.
        TestHost.waitFor("tab", () -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        tab = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // Waits for a laid-out child so there is a row view to click.
        TestHost.waitFor("row", () -> HomeFragment.getBinding(tab).recyclerView.getChildCount() > 0);
        PostData post = HomeFragment.getAdapter(tab).getCurrentList().get(0).getData();
        // Polls until getPalette stops returning 1, since the colour assertions compare against
        // the palette.
        TestHost.waitFor("palette", () -> post.getPalette() != 1);
        HomeFragment.getBinding(tab).recyclerView.getChildAt(0).findViewById(R.id.iv_post).performClick();
        // Ready only when the fragment exists and its progress view is GONE, meaning the image has
        // finished loading.
        TestHost.waitFor("photo", () -> photo() != null && photo().binding.photoProgress.getVisibility() == View.GONE);
        return photo();
    }

    private PhotoFragment photo() {
        // Returns the first PhotoFragment beside the tab, or null once navigation has popped it.
        return (PhotoFragment) tab.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhotoFragment).findFirst().orElse(null);
    }

    private void menu(PhotoFragment photo, int item) {
        // Runs the item as if chosen from the menu; idle then lets posted work such as intents and
        // dialogs complete.
        photo.binding.toolbar.getMenu().performIdentifierAction(item, 0);
        TestHost.idle();
    }
}
