/*
 * Checks the home feed's paging, errors, filters and over-18 handling against a mock server whose
 * answers each test supplies. start records every path under /r/ in listingPaths and answers it
 * with the test's function; anything else goes to otherRequests and gets otherResponse. Both lists
 * are copy-on-write because the server thread adds while the test thread reads. Tabs are found by
 * the f-plus-position tag ViewPager2's fragment adapter gives its pages, and their bindings and
 * adapters are reached through HomeFragment's static accessors.
 */
package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.raltarex.buzz.data.post.PostDataParent;
import com.raltarex.buzz.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.databinding.FragmentHomeBinding;
import app.settings.SettingsFragment;
import app.ui.home.HomeFragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private MockWebServer server;
    private HomeActivity activity;
    private final List<String> listingPaths = new CopyOnWriteArrayList<>();
    private final List<String> otherRequests = new CopyOnWriteArrayList<>();
    /**
     * Non-listing requests get 404 unless a test replaces this value before calling start.
     */
    private MockResponse otherResponse = new MockResponse().setResponseCode(404);

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void featuredTabShowsFirstPageThenNextPageAfterScrolling() throws Exception {
        start(r -> {
            // A request without an after parameter is the first page: posts 1 to 20 with after
            // t3_p20. Any later request gets posts 21 and 22 and no after value, which ends the
            // list.
            boolean first = r.getRequestUrl().queryParameter("after") == null;
            StringBuilder posts = new StringBuilder();
            for (int i = first ? 1 : 21; i <= (first ? 20 : 22); i++) {
                // The comma is skipped before the first post of each page, where i is 1 or 21.
                posts.append(i == 1 || i == 21 ? "" : ",").append(post("p" + i, "Post " + i, ".png", false));
            }
            return ok(TestHost.listing(first ? "t3_p20" : null, posts.toString()));
        });
        View root = activity.getWindow().getDecorView();
        TestHost.waitFor("first page", () -> TestHost.findText(root, "Post 1") != null);
        // A single request before scrolling shows that the first page alone fills the list; the
        // query asks the hot listing for 20 posts.
        assertEquals(1, listingPaths.size());
        assertTrue(listingPaths.get(0).startsWith("/r/Funny/hot/.json?limit=20"));
        RecyclerView list = binding(0).recyclerView;
        // Reaching the last loaded row, index 19, triggers the next page, and 20 plus 2 gives 22
        // items.
        list.scrollToPosition(19);
        TestHost.waitFor("second page", () -> list.getAdapter().getItemCount() == 22);
        // The second request carries the first page's cursor and keeps the hot sort.
        assertTrue(listingPaths.get(1).contains("after=t3_p20"));
        assertTrue(listingPaths.get(1).startsWith("/r/Funny/hot/"));
        list.scrollToPosition(21);
        TestHost.waitFor("second page row", () -> TestHost.findText(root, "Post 22") != null);
    }

    @Test
    public void laterPageErrorShowsRetrySnackbarAndAFilteredOutPageShowsNone() throws Exception {
        // A one-element array lets the lambda count later-page requests.
        int[] laterPages = {0};
        start(r -> {
            boolean first = r.getRequestUrl().queryParameter("after") == null;
            // The first later page fails with 500. Later ones return twenty posts with .html URLs,
            // which the feed filters out.
            if (!first && ++laterPages[0] == 1) {
                return new MockResponse().setResponseCode(500);
            }
            StringBuilder posts = new StringBuilder();
            for (int i = 1; i <= 20; i++) {
                posts.append(i == 1 ? "" : ",").append(post("p" + i, "Post " + i, first ? ".png" : ".html", false));
            }
            return ok(TestHost.listing(first ? "t3_p20" : null, posts.toString()));
        });
        View root = activity.getWindow().getDecorView();
        RecyclerView list = binding(0).recyclerView;
        TestHost.waitFor("first page", () -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        TestHost.waitFor("error snackbar", () -> TestHost.findText(root, "Something went wrong!") != null);
        // The list that hit the error is kept so it can be told apart from the one Retry builds.
        PagedList<PostDataParent> failed = HomeFragment.getAdapter(tab(0)).getCurrentList();
        // Retry reloads from the first page, so the new list is a different object holding exactly
        // the 20 first-page posts.
        TestHost.findText(root, "Retry").performClick();
        TestHost.waitFor("reloaded", () -> {
            PagedList<PostDataParent> now = HomeFragment.getAdapter(tab(0)).getCurrentList();
            return now != null && now != failed && now.size() == 20;
        });
        TestHost.idle();
        list.scrollToPosition(19);
        // The second later request returns only filtered-out posts. The extra idles let that page
        // settle; after that, no empty-content message may show and the count must stay at 20.
        TestHost.waitFor("filtered-out page", () -> laterPages[0] == 2);
        TestHost.idle();
        TestHost.idle();
        assertNull(TestHost.findText(root, "Oh snap! No content here."));
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void failedAuthorRequestIsNoUncaughtError() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Collects anything thrown uncaught on any thread; the previous handler is restored in
        // finally so other tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            // Set before start so the author request, which lies outside /r/, fails by
            // disconnecting.
            otherResponse = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            start(r -> ok(TestHost.listing(null, post("p1", "Post 1", ".png", false))));
            // The row requests its author's user path. Ten idles give the failure time to surface
            // before the test asserts that nothing escaped.
            TestHost.waitFor("author request", () -> otherRequests.stream().anyMatch(p -> p.startsWith("/user/bob/")));
            for (int i = 0; i < 10; i++) {
                TestHost.idle();
            }
            assertEquals(List.of(), uncaught);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void tabsRequestHotNewAndTop() throws Exception {
        start(r -> ok(TestHost.listing(null, post("p1", "Post 1", ".png", false))));
        ViewPager2 pager = TestHost.find(activity.getWindow().getDecorView(), ViewPager2.class);
        // Switches pages without animation. Each switch must add exactly one listing request, so a
        // tab starts loading only once it is shown.
        pager.setCurrentItem(1, false);
        TestHost.waitFor("new", () -> listingPaths.size() == 2);
        pager.setCurrentItem(2, false);
        TestHost.waitFor("top", () -> listingPaths.size() == 3);
        // Featured, Recent and Popular map to hot, new and top on the same subreddit.
        assertTrue(listingPaths.get(0).startsWith("/r/Funny/hot/"));
        assertTrue(listingPaths.get(1).startsWith("/r/Funny/new/"));
        assertTrue(listingPaths.get(2).startsWith("/r/Funny/top/"));
    }

    @Test
    public void failedFirstLoadShowsErrorPageAndRetryReloads() throws Exception {
        // listingPaths.add runs before this function, so a size of 1 means the first request,
        // which fails; the retry is the second request and succeeds.
        start(r -> listingPaths.size() == 1 ? new MockResponse().setResponseCode(500)
                : ok(TestHost.listing(null, post("p1", "Post 1", ".png", false))));
        FragmentHomeBinding binding = binding(0);
        // refreshLayoutHome shows while the error page is up and goes back to GONE once rows load.
        TestHost.waitFor("error page", () -> binding.refreshLayoutHome.getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong!", binding.errorMsg.getText().toString());
        binding.retryButton.performClick();
        TestHost.waitFor("rows", () -> TestHost.findText(binding.getRoot(), "Post 1") != null);
        assertEquals(View.GONE, binding.refreshLayoutHome.getVisibility());
    }

    @Test
    public void filterKeepsAllImagesOrGifs() throws Exception {
        // A gif post: an mp4 URL plus a preview image whose URL placeholder is replaced with the
        // mock server's address.
        String gif = "{\"data\":{\"id\":\"g1\",\"title\":\"Clip\",\"author\":\"bob\",\"url\":\"https://i.imgur.com/g1.mp4\","
                + "\"preview\":{\"images\":[{\"resolutions\":[{\"url\":\"URL\",\"width\":320,\"height\":240}]}]}}}";
        start(r -> ok(TestHost.listing(null, post("p1", "Picture", ".png", false) + ","
                + gif.replace("URL", server.url("/g1.png").toString()) + "," + post("p2", "Page", ".html", false))));
        // With All chosen the .html page is dropped, leaving the picture and the clip in order.
        TestHost.waitFor("all", () -> titles().equals("Picture,Clip"));
        chooseFilter(1);
        TestHost.waitFor("image", () -> titles().equals("Picture"));
        chooseFilter(2);
        TestHost.waitFor("gif", () -> titles().equals("Clip"));
        // Three requests: the first load plus one per filter change, so each choice reloads the
        // feed.
        assertEquals(3, listingPaths.size());
    }

    @Test
    public void over18PostIsBlurredAndItsDialogOpensSettings() throws Exception {
        start(r -> ok(TestHost.listing(null, post("p1", "Secret", ".png", true))));
        RecyclerView list = binding(0).recyclerView;
        TestHost.waitFor("row", () -> TestHost.findText(list, "Secret") != null);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.sensitive_content_group).getVisibility());
        // Tapping the blurred image opens a dialog whose change_settings button must open
        // SettingsFragment.
        row.findViewById(R.id.iv_post).performClick();
        TestHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.change_settings).performClick();
        TestHost.idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SettingsFragment));
    }

    private void start(Function<RecordedRequest, MockResponse> listings) throws Exception {
        server = TestHost.listingServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/r/")) {
                    otherRequests.add(request.getPath());
                    return otherResponse;
                }
                // Recorded before the response is built, so a listings function already sees its
                // own request counted.
                listingPaths.add(request.getPath());
                return listings.apply(request);
            }
        });
        activity = TestHost.startHome().get();
    }

    private HomeFragment tab(int tab) {
        // Waits until the pager has added the fragment tagged f plus the index, then returns it.
        TestHost.waitFor("tab " + tab, () -> activity.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    private FragmentHomeBinding binding(int tab) {
        return HomeFragment.getBinding(tab(tab));
    }

    /** The titles of the posts in the Featured tab's list, comma separated. */
    private String titles() {
        PagedList<PostDataParent> list = HomeFragment.getAdapter(tab(0)).getCurrentList();
        // Empty when the adapter has no list yet.
        return list == null ? "" : list.stream().map(p -> p.getData().getTitle()).collect(Collectors.joining(","));
    }

    /** Picks All (0), Image (1) or GIF (2) in the toolbar's filter dialog. */
    private void chooseFilter(int which) {
        shadowOf(activity).clickMenuItem(R.id.action_filter_post);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The index serves as both position and id; idle lets the dialog close and the feed reload
        // start.
        dialog.getListView().performItemClick(dialog.getListView(), which, which);
        TestHost.idle();
    }

    private String post(String id, String title, String extension, boolean over18) {
        // The URL points at the mock server, so only its extension differs between posts; over_18
        // is written as a JSON boolean.
        return "{\"data\":{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"author\":\"bob\",\"url\":\""
                + server.url("/" + id + extension) + "\",\"over_18\":" + over18 + "}}";
    }

    private static MockResponse ok(String body) {
        return new MockResponse().setBody(body);
    }
}
