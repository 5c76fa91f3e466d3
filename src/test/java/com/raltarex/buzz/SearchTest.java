/*
 * Tests the search screen opened from the home menu. start serves a listing holding one over-18
 * result named cats whenever the query contains q=cat and no results otherwise, records each
 * search request path in searches, then opens search and waits for its field. type sets the field
 * and advances the main looper 600 ms so delayed work started by the change can run. The tests
 * cover the minimum query length, results and their NSFW tag, choosing a result, filtering again,
 * and recent searches stored as JSON in the pref_search_list preferences file.
 */
package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.category.viewmodel.CategoryViewModel;

import com.raltarex.buzz.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Added to from the server thread and read by tests, hence the thread-safe list.
     */
    private final List<String> searches = new CopyOnWriteArrayList<>();
    private HomeActivity activity;
    private View root;

    /**
     * Fields of one result, with over18 always true; recent searches are stored as an array of the
     * same objects.
     */
    private static String sub(String name) {
        return "{\"display_name\":\"" + name + "\",\"title\":\"" + name + " title\",\"over18\":true}";
    }

    /** Starts home against a server whose subreddit search finds "cats" for any query holding "cat". */
    private void start() throws Exception {
        TestHost.listingServer(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/subreddits/search")) {
                    searches.add(path);
                }
                // Both cat and cats contain q=cat and return the single result; any other path,
                // the home feed included, gets an empty children array.
                String children = path.contains("q=cat") ? sub("cats") : "";
                return new MockResponse().setBody("{\"kind\":\"Listing\",\"data\":{\"modhash\":\"\",\"dist\":0,\"children\":["
                        + (children.isEmpty() ? "" : "{\"kind\":\"t5\",\"data\":" + children + "}")
                        + "],\"after\":null,\"before\":null}}");
            }
        });
        activity = TestHost.startHome().get();
        root = activity.getWindow().getDecorView();
        // Opens search through the activity menu item, then waits until etSearch is both present
        // and shown.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        TestHost.waitFor("search screen", () -> root.findViewById(R.id.etSearch) != null && root.findViewById(R.id.etSearch).isShown());
    }

    private void type(String text) {
        ((EditText) root.findViewById(R.id.etSearch)).setText(text);
        // 600 ms of simulated time lets delayed work started by the text change run before a test
        // looks at requests.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref_search_list", Context.MODE_PRIVATE);
    }

    @Test
    public void choosingAResultSetsTheCategoryAndRemembersIt() throws Exception {
        start();
        // ca ts is sent as q=cats, so the space is dropped before the query is built.
        type("ca ts");
        TestHost.waitFor("result row", () -> TestHost.findText(root, "cats title") != null);
        // The request also asks for over-18 results with include_over_18=on.
        assertTrue(searches.get(0), searches.get(0).contains("q=cats") && searches.get(0).contains("include_over_18=on"));
        // Every result is over 18, so the row shows the NSFW tag; clicking the row around the cats
        // label then chooses it.
        assertNotNull(TestHost.findText(root, "\u2022 NSFW"));
        ((View) TestHost.findText(root, "cats").getParent()).performClick();
        TestHost.waitFor("search closed", () -> root.findViewById(R.id.etSearch) == null);
        CategoryViewModel model = new ViewModelProvider(activity).get(CategoryViewModel.class);
        // The chosen name becomes the CategoryViewModel title and is saved, quoted, in the
        // recent-search JSON.
        assertEquals("cats", model.titles.getValue());
        assertTrue(prefs().getString("pref_search_list", ""), prefs().getString("pref_search_list", "").contains("\"cats\""));
    }

    @Test
    public void twoCharactersDoNotSearch() throws Exception {
        start();
        // Two characters make no request even after idling; adding a third triggers one.
        type("ca");
        TestHost.idle();
        assertTrue(searches.isEmpty());
        type("cat");
        TestHost.waitFor("search request", () -> !searches.isEmpty());
    }

    @Test
    public void filteringAgainListsEachMatchOnce() throws Exception {
        start();
        type("cat");
        TestHost.waitFor("result", () -> TestHost.findText(root, "cats title") != null);
        RecyclerView list = root.findViewById(R.id.recyclerViewSearchList);
        // Filtering again with the same text must not add a second row; the callback flags when
        // the filter has published.
        AtomicBoolean filtered = new AtomicBoolean();
        ((Filterable) list.getAdapter()).getFilter().filter("cat", count -> filtered.set(true));
        TestHost.waitFor("filtered", filtered::get);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void noMatchShowsTheNoResultText() throws Exception {
        start();
        type("dogs");
        TestHost.waitFor("no-result text", () -> TestHost.findText(root, "No results found") != null);
        // The progress bar is hidden once the empty result is shown.
        assertFalse(root.findViewById(R.id.searchProgressBar).isShown());
    }

    @Test
    public void clearingARecentSearchRemovesIt() throws Exception {
        // Seeds two recent searches with older first in the stored array.
        prefs().edit().putString("pref_search_list", "[" + sub("older") + "," + sub("newer") + "]").commit();
        start();
        TestHost.waitFor("recent rows", () -> TestHost.findText(root, "older") != null && TestHost.findText(root, "newer") != null);
        RecyclerView list = root.findViewById(R.id.recyclerViewSearchList);
        // The newer entry is shown first, so the stored list is displayed in reverse order.
        assertEquals("newer", ((TextView) list.getChildAt(0).findViewById(R.id.txtSearch)).getText().toString());
        View older = (View) TestHost.findText(root, "older").getParent();
        // Clearing the older entry must remove it from both the list and the stored preference.
        older.findViewById(R.id.ivClear).performClick();
        TestHost.waitFor("row removed", () -> TestHost.findText(root, "older") == null);
        assertNotNull(TestHost.findText(root, "newer"));
        assertFalse(prefs().getString("pref_search_list", "").contains("older"));
    }
}
