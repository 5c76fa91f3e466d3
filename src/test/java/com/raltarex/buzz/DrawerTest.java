/*
 * Drives the home screen's navigation drawer under Robolectric. Its categories come from a JSON
 * document written into a temporary directory, and a local mock server answers every network
 * request with an empty listing. setUp writes two categories and points
 * FirebaseFirestore.DIR_PROPERTY at the folder, so every test starts from the same two. tearDown
 * restores the property and stops the server. The tests open the drawer, click rows by their
 * label, then check the toolbar title, requested paths, started intents, toasts and dialogs.
 */
package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.category.viewmodel.CategoryViewModel;
import app.ui.home.HomeFragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.raltarex.buzz.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Holds the categories document; JUnit deletes the folder after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Request paths seen by the mock server, in arrival order. The dispatcher adds on the server's
     * thread while tests read on the main thread, so both sides lock this list.
     */
    private final List<String> paths = new ArrayList<>();
    private MockWebServer server;
    private File doc;

    /**
     * Builds one category entry whose subreddits value is the lower-cased name, so choosing Pics
     * should request a path under /r/pics/.
     */
    private static String category(String name, int position, boolean isNew) {
        return "{\"icon_url\":\"\",\"display_name\":\"" + name + "\",\"subreddits\":\"" + name.toLowerCase()
                + "\",\"new_tag\":" + isNew + ",\"position\":" + position + "}";
    }

    private String previousDir;

    @Before
    public void setUp() throws Exception {
        // The categories document must sit at this path under the directory the property names.
        // mkdirs creates the categories folder, which the fresh temporary root lacks.
        doc = new File(tmp.getRoot(), "categories/jHduy02DjjYEXjxZXkFi.json");
        doc.getParentFile().mkdirs();
        // Pics comes first in the array but has position 2, and only Aww, at position 1, carries
        // the new tag. This lets the tests tell ordering by position apart from document order.
        write("{\"categories\":[" + category("Pics", 2, false) + "," + category("Aww", 1, true) + "]}");
        // setProperty returns the value it replaces; tearDown puts that value back so later tests
        // see the directory they expect.
        previousDir = System.setProperty(FirebaseFirestore.DIR_PROPERTY, tmp.getRoot().getPath());
        server = TestHost.listingServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (paths) {
                    paths.add(request.getPath());
                }
                // Every path gets a listing with no next-page value and no posts, enough for the
                // feed to finish loading without real network.
                return new MockResponse().setBody(TestHost.listing(null, ""));
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty(FirebaseFirestore.DIR_PROPERTY, previousDir);
        server.shutdown();
    }

    private void write(String json) throws Exception {
        Files.write(doc.toPath(), json.getBytes("UTF-8"));
    }

    /** Opens the drawer with the toolbar's home button; Robolectric does not draw, so the slide is stepped here. */
    private static View openDrawer(Activity activity) {
        View root = activity.getWindow().getDecorView();
        TestHost.navigationButton(TestHost.find(root, Toolbar.class)).performClick();
        DrawerLayout drawer = root.findViewById(R.id.drawer_layout);
        // Each check idles the main looper for 50 ms and then calls computeScroll to advance the
        // drawer's scroller one step. Without that call isDrawerOpen never turns true.
        TestHost.waitFor("drawer", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        // Returns the navigation view rather than the drawer, because the category and section
        // rows live inside it.
        return root.findViewById(R.id.nav_view);
    }

    private static void click(View root, String text) {
        TextView view = TestHost.findText(root, text);
        // The missing text is used as the failure message, so a failed lookup names the label it
        // wanted.
        assertNotNull(text, view);
        ((View) view.getParent()).performClick();
        TestHost.idle();
    }

    private static String requested(List<String> paths) {
        synchronized (paths) {
            // Joins under the same lock the dispatcher takes, so a check never sees the list in
            // the middle of an add.
            return String.join(" ", paths);
        }
    }

    @Test
    public void choosingCategorySetsTitleAndReloadsFeed() {
        Activity activity = TestHost.startHome().get();
        View list = openDrawer(activity);
        // Categories arrive after the drawer opens, so the test waits for a row before comparing
        // positions.
        TestHost.waitFor("categories", () -> TestHost.findText(list, "Pics") != null);
        View aww = (View) TestHost.findText(list, "Aww").getParent();
        View pics = (View) TestHost.findText(list, "Pics").getParent();
        // Aww has the lower position value, so its row sits above Pics even though the document
        // lists it second.
        assertTrue(aww.getTop() < pics.getTop());
        // Only the category with new_tag true shows the labelNew badge.
        assertEquals(View.VISIBLE, aww.findViewById(R.id.labelNew).getVisibility());
        assertEquals(View.GONE, pics.findViewById(R.id.labelNew).getVisibility());
        for (String section : new String[] {"Settings", "Share", "Rate Us"}) {
            assertNotNull(section, TestHost.findText(list, section));
        }
        click(list, "Pics");
        Toolbar toolbar = TestHost.find(activity.getWindow().getDecorView(), Toolbar.class);
        assertEquals("Pics", String.valueOf(toolbar.getTitle()));
        // The reload uses the category's lower-cased subreddits value, so a path containing
        // /r/pics/ proves the feed was requested again for the chosen category.
        TestHost.waitFor("pics request", () -> requested(paths).contains("/r/pics/"));
    }

    @Test
    public void categoriesReachARecreatedDrawerOnceAndNotOneThatIsGone() {
        HomeActivity activity = TestHost.startHome().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment tabs = fragments.findFragmentById(R.id.parent_container);
        // Two detach and attach rounds rebuild the tabs fragment's view twice. The drawer must
        // still end with each category once, not once per rebuild.
        for (int i = 0; i < 2; i++) {
            fragments.beginTransaction().detach(tabs).commitNow();
            fragments.beginTransaction().attach(tabs).commitNow();
        }
        TestHost.idle();
        RecyclerView menu = activity.findViewById(R.id.nav_view).findViewById(R.id.recyclerView);
        // header, divider, Aww and Pics, divider, Settings, Share and Rate Us
        assertEquals(8, menu.getAdapter().getItemCount());
        // A single item decoration shows the divider is not added again on every rebuild.
        assertEquals(1, menu.getItemDecorationCount());
        // Detach, reattach and then remove, so any category result that arrives afterwards targets
        // a fragment that is gone. The final idle flushes such work; the test passes only if
        // nothing throws and the fragment is no longer added.
        fragments.beginTransaction().detach(tabs).commitNow();
        fragments.beginTransaction().attach(tabs).commitNow();
        fragments.beginTransaction().remove(tabs).commitNow();
        TestHost.idle();
        assertFalse(tabs.isAdded());
    }

    @Test
    public void failedReadShowsErrorAndRetryReadsAgain() throws Exception {
        // An unparseable document makes the first read fail, which must show the generic error
        // inside the drawer.
        write("{");
        Activity activity = TestHost.startHome().get();
        View nav = openDrawer(activity);
        String error = activity.getString(R.string.error_something_went_wrong);
        TestHost.waitFor("error", () -> TestHost.findText(nav, error) != null);
        // The document is fixed on disk before Retry is pressed. Aww can appear only if Retry
        // reads the file again, and the error text must then be gone.
        write("{\"categories\":[" + category("Aww", 1, false) + "]}");
        nav.findViewById(R.id.btn_retry).performClick();
        TestHost.waitFor("categories", () -> TestHost.findText(nav, "Aww") != null);
        assertNull(TestHost.findText(nav, error));
    }

    @Test
    public void filterDialogChoiceFiltersFeed() {
        HomeActivity activity = TestHost.startHome().get();
        // Waiting for a first request ensures the tabs exist before the filter is chosen.
        TestHost.waitFor("first request", () -> !requested(paths).isEmpty());
        shadowOf(activity).clickMenuItem(R.id.action_filter_post);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 in the filter list must map to the image type.
        dialog.getListView().performItemClick(null, 1, 1);
        TestHost.idle();
        assertFalse(dialog.isShowing());
        // The activity-scoped view model holds the chosen filter, and every HomeFragment tab must
        // have copied it into its own view model. The count makes sure at least one tab was
        // actually checked.
        CategoryViewModel model = new ViewModelProvider(activity).get(CategoryViewModel.class);
        assertEquals("image", model.filter);
        int tabs = 0;
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                assertEquals("image", HomeFragment.getViewModel((HomeFragment) tab).currentType);
                tabs++;
            }
        }
        assertTrue(tabs > 0);
    }

    @Test
    public void shareAndRateUsStartTheirIntents() {
        Activity activity = TestHost.startHome().get();
        View list = openDrawer(activity);
        TestHost.waitFor("sections", () -> TestHost.findText(list, "Share") != null);
        click(list, "Share");
        // Share starts a chooser wrapping a share intent whose text is the app's store URL.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_playstore_url), share.getStringExtra(Intent.EXTRA_TEXT));

        // Registering a resolver for this market URI gives the Rate Us click an activity to start,
        // so the started intent's data must equal that URI.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.raltarex.buzz"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        click(list, "Rate Us");
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateUsWithoutStoreShowsToast() {
        Activity activity = TestHost.startHome().get();
        View list = openDrawer(activity);
        TestHost.waitFor("sections", () -> TestHost.findText(list, "Rate Us") != null);
        click(list, "Rate Us");
        // With nothing registered for the market URI no activity starts, and a toast with
        // no_playstore_txt appears instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_playstore_txt), ShadowToast.getTextOfLatestToast());
    }
}
