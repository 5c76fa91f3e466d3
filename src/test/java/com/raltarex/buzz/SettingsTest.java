/*
 * Exercises the settings screen reached from the home drawer. openSettings opens the drawer
 * without animation, clicks the Settings entry and returns the SettingsFragment from the parent
 * container once Clear cache is visible. click finds a label by its text and climbs to the nearest
 * ancestor with a click listener before clicking, because the text view itself may have none.
 * Tests cover choosing the night theme, the sensitive content switch unblurring an over-18 post,
 * and clearing the cache directory.
 */
package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.buzz.core.ThemePrefs;
import app.main.ViewIds;
import app.settings.SettingsFragment;

import com.raltarex.buzz.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Only one test starts a server, so tearDown checks for null.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Opens the drawer and clicks its Settings entry. */
    private static SettingsFragment openSettings(HomeActivity activity) {
        // Robolectric draws nothing, so the drawer's slide animation never runs: open it at once.
        TestHost.find(root(activity), DrawerLayout.class).openDrawer(GravityCompat.START, false);
        TestHost.waitFor("drawer", () -> TestHost.findText(root(activity), "Settings") != null);
        click(root(activity), "Settings");
        TestHost.waitFor("settings", () -> TestHost.findText(root(activity), "Clear cache") != null);
        // The settings screen is shown in parent_fragment_container.
        return (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.parent_fragment_container);
    }

    private static void click(View root, String text) {
        TextView view = TestHost.findText(root, text);
        assertNotNull(text, view);
        View row = view;
        // Climbs from the label to the first ancestor with a click listener, such as a whole
        // preference row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Idles so the click's effects are applied before the caller asserts.
        TestHost.idle();
    }

    @Test
    public void nightThemeFromDrawerSettingsIsAppliedAndStored() {
        HomeActivity activity = TestHost.startHome().get();
        SettingsFragment settings = openSettings(activity);
        assertNotNull(settings.getEnterTransition());
        click(settings.requireView(), "Night theme");
        // Night theme sets the global default night mode to MODE_NIGHT_YES and stores NIGHT_MODE
        // in ThemePrefs.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("NIGHT_MODE", new ThemePrefs(activity).getTheme());
    }

    @Test
    public void contentSwitchShowsOver18PostUnblurred() throws Exception {
        server = TestHost.listingServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Serves one post marked over_18 whose image is on this server; paths outside /r/
                // get 404.
                return !request.getPath().startsWith("/r/") ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(TestHost.listing(null, "{\"data\":{\"id\":\"n1\",\"title\":"
                        + "\"Hidden square\",\"author\":\"bob\",\"url\":\"" + server.url("/n1.png") + "\",\"over_18\":true}}"));
            }
        });
        HomeActivity activity = TestHost.startHome().get();
        TestHost.waitFor("post", () -> TestHost.findText(root(activity), "Hidden square") != null);
        View row = row(activity);
        // Before the switch, the sensitive content group covers the row.
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.sensitive_content_group).getVisibility());
        SettingsFragment settings = openSettings(activity);
        click(settings.requireView(), "Show sensitive content");
        // Leaving through navigate_back detaches settings, and the feed must then rebind the row
        // with the group hidden.
        settings.requireView().findViewById(R.id.navigate_back).performClick();
        TestHost.idle();
        assertFalse(settings.isAdded());
        // The row is looked up again on every poll because the feed may rebind or replace its
        // views.
        TestHost.waitFor("unblurred", () -> row(activity) != null
                && row(activity).findViewById(ViewIds.sensitive_content_group).getVisibility() == View.GONE);
    }

    private static View row(Activity activity) {
        View row = TestHost.findText(root(activity), "Hidden square");
        // Climbs to the direct child of the RecyclerView, which is the row; returns null when the
        // text is not on screen.
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void clearCacheEmptiesCacheDirectoryAndSummary() throws Exception {
        HomeActivity activity = TestHost.startHome().get();
        File cached = new File(activity.getCacheDir(), "old/cached.bin");
        cached.getParentFile().mkdirs();
        // 3 << 20 is 3,145,728 bytes, exactly 3 MB, which the summary must report as Cache size: 3
        // MB.
        Files.write(cached.toPath(), new byte[3 << 20]);
        SettingsFragment settings = openSettings(activity);
        assertEquals("Cache size: 3 MB", String.valueOf(settings.findPreference("clear_cache").getSummary()));
        click(settings.requireView(), "Clear cache");
        assertFalse(cached.exists());
        String[] left = activity.getCacheDir().list();
        // list() returns null if the cache directory itself is gone, so both null and empty pass.
        assertTrue(left == null || left.length == 0);
        // After clearing, the summary reads 0 KB and a toast confirms.
        assertNotNull(TestHost.findText(settings.requireView(), "Cache size: 0 KB"));
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
    }
}
