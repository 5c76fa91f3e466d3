/*
 * Exercises favourites end to end under Robolectric: marking a feed post with the heart, the
 * favourites grid, single and bulk deletion, opening a video favourite, the back arrow, an
 * optional banner and the repository calls. startWithOnePost serves one image post for every
 * subreddit listing from a mock server. seed writes rows straight into the app's Room database
 * before the activity starts, so the grid has known content. Views are looked up only while shown,
 * because the same id can occur several times in the window.
 */
package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.favourite.coroutines.FavouriteFragment;
import app.favourite.coroutines.FavouritesAdapter;
import app.favourite.coroutines.RemovePostContinuation;
import app.photo.VideoFragment;
import app.favourite.data.FavouritePostDao;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.raltarex.buzz.data.post.FavouritePost;
import com.raltarex.buzz.database.PostDatabase;
import com.raltarex.buzz.ui.main.HomeActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        // Puts the Firestore directory property back to TestHost.FIRESTORE_DIR after every test.
        // The server is null when a test throws before startWithOnePost creates it, for example
        // inside seed.
        System.setProperty(FirebaseFirestore.DIR_PROPERTY, TestHost.FIRESTORE_DIR);
        if (server != null) {
            server.shutdown();
        }
    }

    /** One image post "p1" in every subreddit listing; other paths 404. */
    private ActivityController<HomeActivity> startWithOnePost() throws Exception {
        server = TestHost.listingServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only subreddit listings get the post; any other path, including the post's own
                // image URL, is answered with 404.
                if (!request.getPath().startsWith("/r/")) {
                    return new MockResponse().setResponseCode(404);
                }
                // Reads server inside dispatch. The field is set once listingServer returns, which
                // is before startHome causes the first request.
                String post = "{\"id\":\"p1\",\"name\":\"t3_p1\",\"title\":\"Red square\",\"author\":\"alice\","
                        + "\"subreddit\":\"funny\",\"domain\":\"i.redd.it\",\"permalink\":\"/r/funny/p1\","
                        + "\"url\":\"" + server.url("/images/red.png") + "\",\"created_utc\":1600000000}";
                return new MockResponse().setBody(TestHost.listing(null, "{\"kind\":\"t3\",\"data\":" + post + "}"));
            }
        });
        return TestHost.startHome();
    }

    /**
     * Depth-first search for the first view with the id that isShown reports visible along its
     * whole ancestor chain. A hidden copy with the same id, such as one in another tab page, is
     * skipped.
     */
    private static View shownById(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownById(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View waitShown(View root, int id) {
        // The resource entry name labels the wait. Once a match shows, the search runs again to
        // return it.
        TestHost.waitFor("view " + root.getResources().getResourceEntryName(id), () -> shownById(root, id) != null);
        return shownById(root, id);
    }

    private static boolean heartFilled(View heart) {
        // Robolectric's shadow records which resource the drawable was created from, so the heart
        // counts as filled only when the image came from ic_fav_fill.
        return shadowOf(((ImageView) heart).getDrawable()).getCreatedFromResId() == R.drawable.ic_fav_fill;
    }

    /** The favourites grid once it shows count cells. */
    private static RecyclerView openFavourites(View root, int count) {
        // Fires the toolbar's favourites item directly. The wait needs exactly count attached
        // cells, which holds only while all cells fit on screen.
        TestHost.find(root, Toolbar.class).getMenu().performIdentifierAction(R.id.action_fav, 0);
        RecyclerView grid = (RecyclerView) waitShown(root, R.id.favouriteRecyclerView);
        TestHost.waitFor(count + " cells", () -> grid.getChildCount() == count);
        return grid;
    }

    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepts the most recent dialog, the confirmation a delete shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void seed(FavouritePost... posts) throws Exception {
        // Opens the database under the same name the app reads, so the rows are there when it
        // starts. The suspend insert is run from Java by blocking on it, and the connection is
        // closed before the activity opens its own.
        PostDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PostDatabase.class, "PostDb").build();
        FavouritePostDao dao = db.postDao();
        for (FavouritePost post : posts) {
            BuildersKt.runBlocking(GlobalScope.INSTANCE.getCoroutineContext(), (scope, cont) -> dao.insert(post, cont));
        }
        db.close();
    }

    private static FavouritePost post(String id, boolean video) {
        // All URLs point at the loopback address rather than the mock server. The boolean is what
        // makes the grid show the video icon, as tapOnGifFavouriteOpensVideoScreen checks.
        return new FavouritePost(id, "t3_" + id, "Post " + id, "http://127.0.0.1:1/t.png", "http://127.0.0.1:1/u.png",
                video, "/r/funny/" + id, 1, "http://127.0.0.1:1/v.mp4", "i.redd.it");
    }

    @Test
    public void favouriteFromFeedShowsInGridAndLongPressDeletesIt() throws Exception {
        View root = startWithOnePost().get().getWindow().getDecorView();
        // The heart of the served post in the visible tab.
        View heart = waitShown(root, R.id.favourite);
        heart.performClick();
        TestHost.waitFor("filled heart", () -> heartFilled(heart));
        // The confirmation text is looked up in the window's view tree right after the heart
        // fills.
        assertNotNull(TestHost.findText(root, "Added to favourites"));

        RecyclerView grid = openFavourites(root, 1);
        // A long press on the only cell asks for confirmation before deleting.
        grid.getChildAt(0).performLongClick();
        TestHost.idle();
        confirm();
        // textView9 is the empty-state view; it appears and the grid is hidden once the last
        // favourite is gone.
        waitShown(root, R.id.textView9);
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void keptPostShowsFilledHeartAfterRecreate() throws Exception {
        // The seeded favourite has the same id as the served post. After recreate, the feed must
        // read the database and draw that post's heart filled.
        seed(post("p1", false));
        ActivityController<HomeActivity> controller = startWithOnePost();
        controller.recreate();
        TestHost.idle();
        View heart = waitShown(controller.get().getWindow().getDecorView(), R.id.favourite);
        TestHost.waitFor("filled heart", () -> heartFilled(heart));
    }

    @Test
    public void deleteAllEmptiesTheGrid() throws Exception {
        seed(post("a", false), post("b", false));
        View root = startWithOnePost().get().getWindow().getDecorView();
        openFavourites(root, 2);
        // favDelete removes every favourite after confirmation, and the button is hidden once the
        // grid is empty.
        waitShown(root, R.id.favDelete).performClick();
        TestHost.idle();
        confirm();
        waitShown(root, R.id.textView9);
        assertEquals(View.GONE, root.findViewById(R.id.favDelete).getVisibility());
    }

    @Test
    public void tapOnGifFavouriteOpensVideoScreen() throws Exception {
        seed(post("g", true));
        HomeActivity activity = startWithOnePost().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView grid = openFavourites(root, 1);
        // A favourite seeded with the video flag shows the video icon on its cell and opens
        // VideoFragment when tapped.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.videoIcon).getVisibility());
        grid.getChildAt(0).performClick();
        TestHost.waitFor("video screen", () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof VideoFragment));
    }

    @Test
    public void backArrowClosesFavouritesScreenOnly() throws Exception {
        seed(post("a", false));
        HomeActivity activity = startWithOnePost().get();
        View root = activity.getWindow().getDecorView();
        openFavourites(root, 1);
        // The back arrow must drop only the favourites fragment while the activity stays open.
        waitShown(root, R.id.ivFavBack).performClick();
        TestHost.waitFor("favourites closed", () -> activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof FavouriteFragment));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void favouriteBannerFlagLoadsABannerUnderTheGrid() throws Exception {
        // Enables the favourite_banner_ad config flag before the activity starts, so the
        // favourites screen adds a banner.
        TestHost.configWith("favourite_banner_ad");
        seed(post("a", false));
        ActivityController<HomeActivity> controller = startWithOnePost();
        View root = controller.get().getWindow().getDecorView();
        openFavourites(root, 1);
        ViewGroup container = (ViewGroup) waitShown(root, R.id.ad_view_container);
        TestHost.waitFor("banner loaded", () -> TestHost.bannerLoaded(container));
        // The banner is the container's first child and must carry the app's banner ad unit id.
        assertEquals(root.getContext().getString(R.string.admob_ad_unit_id_banner),
                ((AdView) container.getChildAt(0)).getAdUnitId());
        // Leaving the app and coming back brings a loaded banner back.
        controller.pause().stop();
        // Stopping empties the container entirely, so the wait after resuming checks a newly added
        // banner.
        assertEquals(0, container.getChildCount());
        controller.restart().start().resume();
        TestHost.waitFor("banner loaded again", () -> TestHost.bannerLoaded(container));
    }

    @Test
    public void repositoryAddsAFavouriteAndRemovePostTakesOneOut() throws Exception {
        seed(post("a", false));
        HomeActivity activity = startWithOnePost().get();
        RecyclerView grid = openFavourites(activity.getWindow().getDecorView(), 1);
        FavouriteFragment fragment = (FavouriteFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavouriteFragment).findFirst().get();
        // Calls the repository's suspend addFavourite from Java by blocking on it. It then runs
        // RemovePostContinuation directly with the fragment and a post equal to a.
        BuildersKt.runBlocking(GlobalScope.INSTANCE.getCoroutineContext(),
                (scope, cont) -> fragment.repo.addFavourite(post("b", false), cont));
        BuildersKt.runBlocking(GlobalScope.INSTANCE.getCoroutineContext(),
                (scope, cont) -> new RemovePostContinuation(fragment, post("a", false)).invoke(scope, cont));
        // The grid must end with one cell whose adapter entry is b: a was removed and b added, so
        // both changes reached the observed list.
        TestHost.waitFor("only b", () -> grid.getChildCount() == 1
                && ((FavouritesAdapter) grid.getAdapter()).favourites.get(0).getId().equals("b"));
    }
}
