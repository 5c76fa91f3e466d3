/*
 * Robolectric tests for what HomeActivity sets up on start. They cover remote ad flags reaching
 * CategoryViewModel, a native ad row in the home feed, the daily NotifyWork request, the update
 * snackbar, the launch-counting requestInAppReview call and back navigation. Each test starts the
 * activity through TestHost, which also serves post listings from a MockWebServer and polls
 * conditions with waitFor. Shared static state, the Firestore directory property and
 * HomeActivity.updateManager, is reset after every test so that one test's fake cannot reach the
 * next.
 */
package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import app.buzz.core.datastore.PrefStore;
import app.category.ui.PostFeedAdapter;
import app.category.viewmodel.CategoryViewModel;
import app.data.prefs.DataStoreKt;
import app.ui.home.HomeFragment;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.firestore.FirebaseFirestore;
import com.raltarex.buzz.data.firestore.Ads;
import com.raltarex.buzz.ui.main.HomeActivity;
import com.raltarex.buzz.util.workmanager.NotifyWork;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AppStartJobsTest {

    /**
     * Only tests that serve posts create a server, so tearDown shuts it down only when it is set.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        System.setProperty(FirebaseFirestore.DIR_PROPERTY, TestHost.FIRESTORE_DIR);
        HomeActivity.updateManager = null;
        if (server != null) {
            server.shutdown();
        }
    }

    /** Every subreddit listing holds eight image posts p0..p7. */
    private void serveEightPosts() throws Exception {
        server = TestHost.listingServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every /r/ path gets the same listing and every other path a 404, so whichever
                // tab asks first sees posts p0 to p7 titled Post 0 to Post 7.
                if (!request.getPath().startsWith("/r/")) {
                    return new MockResponse().setResponseCode(404);
                }
                StringBuilder children = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    // A comma goes before every child but the first, so the eight objects join
                    // into a valid JSON list.
                    children.append(i == 0 ? "" : ",").append("{\"kind\":\"t3\",\"data\":{\"id\":\"p").append(i)
                            .append("\",\"name\":\"t3_p").append(i).append("\",\"title\":\"Post ").append(i)
                            .append("\",\"author\":\"alice\",\"subreddit\":\"funny\",\"domain\":\"i.redd.it\",\"permalink\":\"/r/funny/p")
                            .append(i).append("\",\"url\":\"http://127.0.0.1:1/p.png\",\"created_utc\":1600000000}}");
                }
                return new MockResponse().setBody(TestHost.listing(null, children.toString()));
            }
        });
    }

    @Test
    public void configFlagsReachTheViewModel() throws Exception {
        // Only the two named flags are switched on; the assertions below expect the three unnamed
        // ones to come out false.
        TestHost.configWith("home_native_ad", "photo_banner_ad");
        HomeActivity activity = TestHost.startHome().get();
        CategoryViewModel model = new ViewModelProvider(activity).get(CategoryViewModel.class);
        // Ad settings arrive asynchronously, so the test polls until the LiveData holds a value.
        TestHost.waitFor("ads config", () -> model.adData.getValue() != null);
        Ads ads = model.adData.getValue();
        assertTrue(ads.isHomeNativeAdEnable() && ads.isPhotoBannerAdEnable());
        assertFalse(ads.isHomeBannerAdEnable() || ads.isFavBannerAdEnable() || ads.isVideoBannerAdEnable());
    }

    @Test
    public void homeNativeAdFlagPutsAnAdRowAtPositionFive() throws Exception {
        TestHost.configWith("home_native_ad");
        serveEightPosts();
        HomeActivity activity = TestHost.startHome().get();
        View root = activity.getWindow().getDecorView();
        TestHost.waitFor("feed", () -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView feed = HomeFragment.getBinding((HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).recyclerView;
        TestHost.waitFor("native ad row", () -> {
            // RecyclerView only creates rows near the visible area, so each poll scrolls to
            // position 5 before looking for the ad view.
            feed.scrollToPosition(5);
            return TestHost.find(root, UnifiedNativeAdView.class) != null;
        });
        UnifiedNativeAdView ad = TestHost.find(root, UnifiedNativeAdView.class);
        View row = (View) ad.getParent();
        // With eight posts, p0 to p4 sit at rows 0 to 4, the ad at row 5 and p5 to p7 at rows 6 to
        // 8, which is why the count is nine.
        assertEquals(5, ((RecyclerView) row.getParent()).getChildAdapterPosition(row));
        assertNotNull(TestHost.findText(ad, "Stand-in ad (placeholder, nothing fetched)"));
        // The ad slot moves the posts down one place: none is left out.
        assertEquals(9, feed.getAdapter().getItemCount());
        TestHost.waitFor("row 6", () -> {
            feed.scrollToPosition(6);
            return feed.findViewHolderForAdapterPosition(6) != null;
        });
        // Row 6 showing Post 5 proves that the post which would have sat at row 5 was shifted, not
        // replaced.
        assertNotNull(TestHost.findText(feed.findViewHolderForAdapterPosition(6).itemView, "Post 5"));
    }

    @Test
    public void aSingleLoadedAdFillsTheFirstAdSlot() throws Exception {
        TestHost.configWith("home_native_ad");
        serveEightPosts();
        HomeActivity activity = TestHost.startHome().get();
        TestHost.waitFor("feed", () -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        PostFeedAdapter adapter = HomeFragment.getAdapter(home);
        // Waits for at least one loaded ad and all eight posts, so the trimming below starts from
        // a complete adapter.
        TestHost.waitFor("ads and posts", () -> !adapter.nativeAds.isEmpty()
                && adapter.getCurrentList() != null && adapter.getCurrentList().size() == 8);
        // Keeps only the first ad. The field is swapped directly, so notifyDataSetChanged is
        // needed for the rows to rebind with the shorter list.
        adapter.nativeAds = new ArrayList<>(adapter.nativeAds.subList(0, 1));
        adapter.notifyDataSetChanged();
        RecyclerView feed = HomeFragment.getBinding(home).recyclerView;
        TestHost.waitFor("ad row", () -> {
            feed.scrollToPosition(5);
            return feed.findViewHolderForAdapterPosition(5) != null;
        });
        View row = feed.findViewHolderForAdapterPosition(5).itemView;
        // Even with a single ad, the slot at position 5 must show the ad's fixed text.
        assertNotNull(TestHost.findText(row, "Stand-in ad (placeholder, nothing fetched)"));
    }

    @Test
    public void notificationWorkIsScheduledForNineAndPostsTheNotification() throws Exception {
        HomeActivity activity = TestHost.startHome().get();
        Calendar nine = Calendar.getInstance();
        long now = nine.getTimeInMillis();
        // Builds today at 9:00:00 and moves it a day ahead when that time has passed. At 10:30 the
        // target is tomorrow at 9:00, a delay of 22.5 hours.
        nine.set(Calendar.HOUR_OF_DAY, 9);
        nine.set(Calendar.MINUTE, 0);
        nine.set(Calendar.SECOND, 0);
        if (nine.getTimeInMillis() < now) {
            nine.add(Calendar.HOUR_OF_DAY, 24);
        }
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(activity);
        // The request is enqueued as unique work, so exactly one entry must exist under this name.
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("buzz_notification_work").get();
        assertEquals(1, infos.size());
        // Room refuses queries on the main thread by default, and the test runs there, so the spec
        // is read on a separate thread.
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(() ->
                workManager.getWorkDatabase().workSpecDao().getWorkSpec(infos.get(0).getId().toString())).get();
        assertEquals(NotifyWork.class.getName(), spec.workerClassName);
        // The milliseconds of now stay in the target, and now is read after the app scheduled its
        // work, so a 60-second tolerance absorbs both gaps.
        assertTrue(Math.abs(nine.getTimeInMillis() - now - spec.initialDelay) < 60_000);
        // The fallback of -1 makes a missing id fail, which proves the app passes 0 explicitly.
        assertEquals(0, spec.input.getInt("buzz_notification_id", -1));

        Context app = RuntimeEnvironment.getApplication();
        // The worker is built directly with the scheduled input and a same-thread executor and run
        // synchronously, so the test need not wait out the 9:00 delay.
        new NotifyWork(app, new WorkerParameters(infos.get(0).getId(), spec.input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // The posted notification's content intent must open HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // A later start replaces the pending request (REPLACE, not KEEP).
        TestHost.startHome();
        List<WorkInfo> again = workManager.getWorkInfosForUniqueWork("buzz_notification_work").get();
        assertEquals(1, again.size());
        assertNotEquals(infos.get(0).getId(), again.get(0).getId());
    }

    @Test
    public void availableUpdateShowsTheUpdateSnackbar() {
        // The fake reports an update with available version code 2. It is stored before the
        // activity starts so that the start-up check uses it.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        updates.setUpdateAvailable(2);
        HomeActivity.updateManager = updates;
        View root = TestHost.startHome().get().getWindow().getDecorView();
        TestHost.waitFor("update snackbar", () -> TestHost.findText(root, "Update") != null);
        assertNotNull(TestHost.findText(root, root.getContext().getString(R.string.new_update_available)));
        TestHost.findText(root, "Update").performClick();
        // Tapping Update in this test environment ends with the no_playstore_txt toast.
        assertEquals(root.getContext().getString(R.string.no_playstore_txt), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewFlowIsRequestedOnTheFifteenthLaunchOnly() {
        TestHost.newProcess();
        Context app = RuntimeEnvironment.getApplication();
        List<Integer> asked = new ArrayList<>();
        // A fresh store (first launch), then launches 14 to 16.
        for (int launch : new int[] {1, 14, 15, 16}) {
            // Each round wipes the store and writes the count that the earlier launches would have
            // left; round 1 leaves the store empty.
            run((scope, c) -> PreferencesKt.edit(DataStoreKt.getDataStore(app), (MutablePreferences prefs, Continuation<? super Unit> c2) -> {
                prefs.clear();
                if (launch > 1) {
                    prefs.set(PrefStore.Keys.launchCountKey, launch);
                }
                return Unit.INSTANCE;
            }, c));
            // Logs are cleared first so that only this start's PlayCore entries are searched.
            ShadowLog.clear();
            ActivityController<HomeActivity> controller = TestHost.startHome();
            // The app raises the stored count on start, so waiting for launch + 1 confirms that
            // this start's check ran: a stored 15 becomes 16, and an empty store becomes 2.
            TestHost.waitFor("launch counted", () -> launchCount(app) == launch + 1);
            if (ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview"))) {
                asked.add(launch);
            }
            // The activity is torn down before the next round starts a new one.
            controller.pause().stop().destroy();
        }
        // Only the round with a stored count of 15 triggers the call, not the first launch or its
        // neighbours 14 and 16.
        assertEquals(List.of(15), asked);
    }

    private static int launchCount(Context app) {
        // first takes the store's current snapshot, and a missing key counts as 0.
        Preferences prefs = (Preferences) run((scope, c) -> FlowKt.first(DataStoreKt.getDataStore(app).getData(), c));
        Integer count = prefs.get(PrefStore.Keys.launchCountKey);
        return count == null ? 0 : count;
    }

    /** Runs the block off the main thread while the main looper keeps running, so the app's own pending store work can finish. */
    private static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) {
        CompletableFuture<Object> result = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
            } catch (InterruptedException e) {
                // runBlocking throws the checked InterruptedException, which the lambda cannot
                // declare, so it is rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
        TestHost.waitFor("data store", result::isDone);
        // join rethrows a failure from the block wrapped in a CompletionException.
        return result.join();
    }

    @Test
    public void backOnTheHomeScreenLeavesTheApp() {
        HomeActivity activity = TestHost.startHome().get();
        activity.onBackPressed();
        TestHost.idle();
        // Pressing back on the home screen must finish the activity once the looper has drained.
        assertTrue(activity.isFinishing());
    }
}
