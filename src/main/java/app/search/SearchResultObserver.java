/*
 * Receives each post search response, unwraps every child into its PostSearch data and hands a
 * copy of that list to the fragment for display. A null response, null data or an empty child list
 * all lead to the fragment's no-results view instead.
 */
package app.search;

import com.raltarex.buzz.data.post.PostSearchApi;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class SearchResultObserver implements Observer<PostSearchApi> {
   public final SearchFragment fragment;

   @Override
   public void onChanged(PostSearchApi value) {
      PostSearchApi api = (PostSearchApi) value;
      if ((api != null ? api.getData() : null) != null) {
         Iterable children = api.getData().getChildren();
         // collectionSizeOrDefault gives the child count as the initial capacity, or 10 when the
         // children are not a Collection.
         ArrayList results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
         for (PostSearchApi.Data.Children child : (Iterable<PostSearchApi.Data.Children>) children) {
            results.add(child.getData());
         }

         if (!results.isEmpty()) {
            SearchFragment.showSearchResults(this.fragment, new ArrayList<>(results));
            return;
         }
      }

      SearchFragment.showNoResults(this.fragment);
   }

   public SearchResultObserver(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
