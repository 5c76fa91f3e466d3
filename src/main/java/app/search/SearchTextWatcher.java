package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.category.viewmodel.ListingViewModel;
import app.databinding.FragmentSearchBinding;

import java.util.HashMap;

import p.q.c.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
   public final SearchFragment fragment;

   @Override
   public void afterTextChanged(Editable editable) {
   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence cs, int start, int before, int count) {
      Intrinsics.f(cs, "s");
      // This runs for every change, including texts too short to search.
      SearchFragment.updateClearButton(this.fragment, cs);
      SearchFragment searchFragment = this.fragment;
      // Queries of more than two characters start a search, shorter ones reset the list
      if (cs.length() > 2) {
         FragmentSearchBinding binding = searchFragment.binding;
         // A null binding ends the call with an exception instead of touching views.
         if (binding == null) {
            Intrinsics.k("binding");
            throw null;
         }

         ProgressBar progressBar = binding.searchProgressBar;
         Intrinsics.b(progressBar, "binding.searchProgressBar");
         // 0 is View.VISIBLE and 8 is View.GONE: the spinner shows and the group hides while a
         // search runs.
         progressBar.setVisibility(0);
         binding = searchFragment.binding;
         if (binding == null) {
            Intrinsics.k("binding");
            throw null;
         }

         Group group = binding.group;
         Intrinsics.b(group, "binding.group");
         group.setVisibility(8);
         // The query is derived from the text before any request parameters are built. Only texts
         // longer than two characters reach this point.
         searchFragment.currentQuery = p.w.c.l(cs.toString(), " ", "", false, 4);
         // Both lists are emptied before the new query is offered, so results of the previous
         // query never sit next to the new ones.
         searchFragment.allSearches.clear();
         searchFragment.displayedSearches.clear();
         RecyclerView.e adapter = searchFragment.adapter;
         if (adapter != null) {
            adapter.h_2.b();
         }

         ListingViewModel viewModel = searchFragment.viewModel;
         if (viewModel == null) {
            Intrinsics.k("viewModel");
            throw null;
         }

         String query = searchFragment.currentQuery;
         // include_over_18 is sent as on with every query, whatever the text.
         HashMap<String, String> params = new HashMap<>();
         params.put("q", query);
         params.put("include_over_18", "on");
         Intrinsics.f(params, "params");
         viewModel.queryChannel.offer(params);
      } else {
         FragmentSearchBinding binding = searchFragment.binding;
         if (binding == null) {
            Intrinsics.k("binding");
            throw null;
         }

         ProgressBar progressBar = binding.searchProgressBar;
         Intrinsics.b(progressBar, "binding.searchProgressBar");
         // A short text hides both the spinner and the list and drops all held results.
         progressBar.setVisibility(8);
         binding = searchFragment.binding;
         if (binding == null) {
            Intrinsics.k("binding");
            throw null;
         }

         ViewGroup list = binding.recyclerViewSearchList;
         Intrinsics.b(list, "binding.recyclerViewSearchList");
         list.setVisibility(8);
         searchFragment.allSearches.clear();
         searchFragment.displayedSearches.clear();
         RecyclerView.e adapter = searchFragment.adapter;
         if (adapter != null) {
            adapter.h_2.b();
         }
      }

   }

   public SearchTextWatcher(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
