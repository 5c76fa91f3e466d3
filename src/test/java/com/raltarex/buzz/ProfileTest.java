/*
 * Checks the user profile screen reached from the home feed. Each test calls start with a function
 * mapping request paths to canned responses; start wraps it in a dispatcher that records every
 * path in paths and answers image requests with 404. Tests then open ProfileFragment either by
 * tapping an author in the feed or by calling HomeFragment.onUserClick with or without a User, and
 * assert on the binding's counts, labels, posts, error layout, collapsing title and banner. home()
 * and profile() wait for their fragments to appear, and the controller field lets one test drive
 * the activity lifecycle.
 */
package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.ViewModelProvider;
import app.category.viewmodel.CategoryViewModel;
import org.robolectric.android.controller.ActivityController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.raltarex.buzz.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import app.databinding.FragmentProfileBinding;
import app.main.ViewIds;
import app.photo.PhotoFragment;
import app.profile.ui.ProfileFragment;
import app.ui.home.HomeFragment;
import com.raltarex.buzz.data.post.User;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private MockWebServer server;
    private HomeActivity activity;
    /**
     * Kept so profileBannerComesBackAfterLeavingTheApp can pause, stop and restart the activity.
     */
    private ActivityController<HomeActivity> controller;
    /**
     * Every requested path in order of arrival; a CopyOnWriteArrayList because the dispatcher adds
     * from the server thread while the test reads on the main thread.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @After
    public void stop() throws Exception {
        // Puts the Firestore directory property back to TestHost.FIRESTORE_DIR after every test,
        // so each starts with the same storage location.
        System.setProperty(FirebaseFirestore.DIR_PROPERTY, TestHost.FIRESTORE_DIR);
        server.shutdown();
    }

    @Test
    public void authorTapInFeedOpensProfileWithCountsAndPosts() throws Exception {
        // Three routes: bob's submissions return two posts, about.json returns link karma 1234, 1
        // award and 0 comments, and everything else is the one-post home feed.
        start(r -> r.getPath().startsWith("/user/bob/submitted") ? ok(TestHost.listing(null, post("u1", "Bob post 1") + "," + post("u2", "Bob post 2")))
                : r.getPath().startsWith("/user/bob/about.json") ? ok(about("1234", "1", "0"))
                : ok(TestHost.listing(null, post("p1", "Home post"))));
        View root = activity.getWindow().getDecorView();
        TestHost.waitFor("feed row", () -> TestHost.findText(root, "Home post") != null);
        // Clicking the author title of the first feed row opens the profile.
        TestHost.find(root, RecyclerView.class).getChildAt(0).findViewById(ViewIds.userTitle).performClick();
        FragmentProfileBinding binding = profile().binding;
        TestHost.waitFor("profile posts", () -> TestHost.findText(binding.getRoot(), "Bob post 1") != null);
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        // Link karma 1234 is shown with a grouping separator as 1,234.
        TestHost.waitFor("counts", () -> "1,234".contentEquals(binding.postCount.getText()));
        assertEquals("bob", binding.profileTitle.getText().toString());
        assertEquals("Posts", binding.postTitle.getText().toString());
        // Counts of 0 and 1 take the singular label, Award and Comment, while 1234 here and 5 in
        // the next test take the plural.
        assertEquals("1", binding.awardsCount.getText().toString());
        assertEquals("Award", binding.awardsTitle.getText().toString());
        assertEquals("Comment", binding.commentsTitle.getText().toString());
        // The submissions request asks for 50 posts per page.
        assertTrue(paths.stream().anyMatch(p -> p.startsWith("/user/bob/submitted/.json?limit=50")));
        // Tapping a profile post image opens the same PhotoFragment as the feed.
        binding.recyclerView.getChildAt(0).findViewById(R.id.iv_post).performClick();
        TestHost.idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PhotoFragment));
    }

    @Test
    public void nameOnlyProfileFetchesUserFirst() throws Exception {
        start(r -> r.getPath().startsWith("/user/bob/about.json") ? ok(about("0", "5", "1"))
                : ok(TestHost.listing(null, post("u1", "Bob post 1"))));
        // A null User with only a name makes the profile fetch about.json before it can show
        // counts.
        home().onUserClick(null, "bob");
        ProfileFragment profile = profile();
        TestHost.waitFor("user", () -> profile.user != null);
        // The icon_img value arrives with &amp; and must be unescaped to a plain &.
        assertEquals("https://x/a.png?s=1&w=2", profile.user.getProfileImageUrl());
        TestHost.waitFor("counts", () -> "5".contentEquals(profile.binding.awardsCount.getText()));
        assertEquals("Awards", profile.binding.awardsTitle.getText().toString());
        assertEquals("Post", profile.binding.postTitle.getText().toString());
    }

    @Test
    public void profileWithUserDataMakesNoUserRequest() throws Exception {
        // Only /user/ paths succeed, and about.json would match too, so only the final check on
        // paths proves no user request was made.
        start(r -> r.getPath().startsWith("/user/") ? ok(TestHost.listing(null, post("u1", "Bob post 1"))) : new MockResponse().setResponseCode(404));
        home().onUserClick(new User("b1", "bob", "", "3", "0", "0"), "bob");
        FragmentProfileBinding binding = profile().binding;
        TestHost.waitFor("posts", () -> TestHost.findText(binding.getRoot(), "Bob post 1") != null);
        // The post count comes straight from the User passed in, which holds 3.
        assertEquals("3", binding.postCount.getText().toString());
        assertFalse(paths.stream().anyMatch(p -> p.contains("about.json")));
    }

    @Test
    public void failureAndOfflineShowErrorLayoutAndRetryReloads() throws Exception {
        // Counts submissions requests: the first gets a 500 and every later one succeeds.
        int[] submitted = {0};
        start(r -> !r.getPath().startsWith("/user/bob/submitted") ? ok(TestHost.listing(null, post("p1", "Home post")))
                : ++submitted[0] == 1 ? new MockResponse().setResponseCode(500) : ok(TestHost.listing(null, post("u1", "Bob post 1"))));
        home().onUserClick(new User("b1", "bob", "", "3", "0", "0"), "bob");
        FragmentProfileBinding binding = profile().binding;
        // refreshLayoutHome is the error container here, visible on failure and GONE once rows
        // load.
        TestHost.waitFor("error layout", () -> binding.refreshLayoutHome.getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong, please try again", binding.errorMsg.getText().toString());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the retry shows the offline message without sending a request, so
        // the counter stays at 1.
        shadowOf(cm).setActiveNetworkInfo(null);
        binding.retryButton.performClick();
        assertEquals("No internet connection", binding.errorMsg.getText().toString());
        assertEquals(1, submitted[0]);
        // A connected wifi network lets the next retry reach the server and get the second,
        // successful response.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        binding.retryButton.performClick();
        TestHost.waitFor("rows", () -> TestHost.findText(binding.getRoot(), "Bob post 1") != null);
        assertEquals(View.GONE, binding.refreshLayoutHome.getVisibility());
    }

    @Test
    public void collapsedHeaderShowsNameAsToolbarTitle() throws Exception {
        start(r -> ok(TestHost.listing(null, post("u1", "Bob post 1"))));
        home().onUserClick(new User("b1", "bob", "", "3", "0", "0"), "bob");
        FragmentProfileBinding binding = profile().binding;
        // Collapsing the app bar without animation puts the user name in the toolbar title;
        // expanding sets it back to a single space.
        binding.appBarLayout.setExpanded(false, false);
        TestHost.waitFor("collapsed title", () -> "bob".contentEquals(String.valueOf(binding.toolbarLayout.getTitle())));
        binding.appBarLayout.setExpanded(true, false);
        TestHost.waitFor("expanded title", () -> " ".contentEquals(String.valueOf(binding.toolbarLayout.getTitle())));
        // Navigation up removes the profile from the activity's fragments.
        TestHost.navigationButton(binding.toolbar).performClick();
        TestHost.idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ProfileFragment));
    }

    @Test
    public void profileBannerComesBackAfterLeavingTheApp() throws Exception {
        // Switches on profile_banner_ad through TestHost before the activity starts.
        TestHost.configWith("profile_banner_ad");
        start(r -> ok(TestHost.listing(null, post("u1", "Bob post 1"))));
        CategoryViewModel model = new ViewModelProvider(activity).get(CategoryViewModel.class);
        // Ad settings come from the activity-scoped CategoryViewModel, so the profile is opened
        // only after adData is loaded.
        TestHost.waitFor("ads config", () -> model.adData.getValue() != null);
        home().onUserClick(new User("b1", "bob", "", "3", "0", "0"), "bob");
        ViewGroup container = profile().binding.adViewContainer;
        TestHost.waitFor("banner loaded", () -> TestHost.bannerLoaded(container));
        // Stopping the activity must empty the banner container, and resuming must load a banner
        // into it again.
        controller.pause().stop();
        assertEquals(0, container.getChildCount());
        controller.restart().start().resume();
        TestHost.waitFor("banner loaded again", () -> TestHost.bannerLoaded(container));
    }

    private HomeFragment home() {
        TestHost.waitFor("home", () -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private ProfileFragment profile() {
        // Waits until a ProfileFragment is attached, then idles so its view and binding exist
        // before it is returned.
        TestHost.waitFor("profile", () -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProfileFragment));
        TestHost.idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) {
                return (ProfileFragment) f;
            }
        }
        return null;
    }

    private void start(Function<RecordedRequest, MockResponse> answers) throws Exception {
        server = TestHost.listingServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before routing so tests can check which endpoints were hit.
                paths.add(request.getPath());
                // Images always fail with 404, so no test depends on picture loading.
                return request.getPath().endsWith(".png") ? new MockResponse().setResponseCode(404) : answers.apply(request);
            }
        });
        controller = TestHost.startHome();
        activity = controller.get();
    }

    private String post(String id, String title) {
        // One listing child written by bob whose image url points at this server, so start must
        // have created server first.
        return "{\"data\":{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"author\":\"bob\",\"url\":\"" + server.url("/" + id + ".png") + "\"}}";
    }

    private static String about(String posts, String awards, String comments) {
        // The icon url carries an HTML entity, and every count is sent as a JSON string.
        return "{\"data\":{\"id\":\"b1\",\"name\":\"bob\",\"icon_img\":\"https://x/a.png?s=1&amp;w=2\",\"link_karma\":\"" + posts
                + "\",\"awardee_karma\":\"" + awards + "\",\"comment_karma\":\"" + comments + "\"}}";
    }

    private static MockResponse ok(String body) {
        return new MockResponse().setBody(body);
    }
}
