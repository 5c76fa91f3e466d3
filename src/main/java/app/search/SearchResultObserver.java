package app.search;

import com.raltarex.buzz.data.post.PostSearchApi;

import j.s.h0;

import java.util.ArrayList;

public final class SearchResultObserver<T> implements h0 {
   public final SearchFragment fragment;

   @Override
   public void a(Object value) {
      PostSearchApi api = (PostSearchApi) value;
      // A null response, null data or zero children all end in showNoResults. Non-empty results
      // are copied into a new list before display.
      if ((api != null ? api.getData() : null) != null) {
         Iterable children = api.getData().getChildren();
         ArrayList results = new ArrayList<>(k.g.a.c0.a.B(children, 10));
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
