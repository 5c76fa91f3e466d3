/*
 * Reacts to each edit of the search field by updating the fragment's clear button and then either
 * starting a new search or resetting the results. For text longer than two characters it shows the
 * progress bar and hides the group. It stores the query without spaces, empties both result lists
 * and offers the query parameters to the view model's query channel. Shorter text hides the
 * progress bar and the result list and empties both lists. The fragment's binding and viewModel
 * must be set before the first edit, or an uninitialized-property exception is thrown.
 */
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
      Intrinsics.checkParameterIsNotNull(cs, "s");
      SearchFragment.updateClearButton(this.fragment, cs);
      SearchFragment searchFragment = this.fragment;
      // Queries of more than two characters start a search, shorter ones reset the list
      if (cs.length() > 2) {
         FragmentSearchBinding binding = searchFragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ProgressBar progressBar = binding.searchProgressBar;
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "binding.searchProgressBar");
         // 0 is View.VISIBLE, and the 8 used below is View.GONE.
         progressBar.setVisibility(0);
         binding = searchFragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         Group group = binding.group;
         Intrinsics.checkExpressionValueIsNotNull(group, "binding.group");
         group.setVisibility(8);
         // Every space is removed, not just leading or trailing ones, so typing "cat pics" stores
         // "catpics" as the query.
         searchFragment.currentQuery = StringsKt.replace(cs.toString(), " ", "", false);
         // Both lists are cleared and the adapter is notified before the request goes out, so
         // results of the previous query don't stay on screen. The adapter may still be null, in
         // which case there is nothing to refresh.
         searchFragment.allSearches.clear();
         searchFragment.displayedSearches.clear();
         RecyclerView.Adapter<?> adapter = searchFragment.adapter;
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }

         ListingViewModel viewModel = searchFragment.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         String query = searchFragment.currentQuery;
         HashMap<String, String> params = new HashMap<>();
         params.put("q", query);
         // include_over_18 is sent as "on" with every query.
         params.put("include_over_18", "on");
         Intrinsics.checkParameterIsNotNull(params, "params");
         // offer adds the parameters without suspending and returns false when the channel can't
         // take them right now. That return value is not checked here.
         viewModel.queryChannel.offer(params);
      } else {
         FragmentSearchBinding binding = searchFragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ProgressBar progressBar = binding.searchProgressBar;
         Intrinsics.checkExpressionValueIsNotNull(progressBar, "binding.searchProgressBar");
         progressBar.setVisibility(8);
         binding = searchFragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ViewGroup list = binding.recyclerViewSearchList;
         Intrinsics.checkExpressionValueIsNotNull(list, "binding.recyclerViewSearchList");
         // This branch hides the result list itself, while the long-query branch hides the group.
         list.setVisibility(8);
         searchFragment.allSearches.clear();
         searchFragment.displayedSearches.clear();
         RecyclerView.Adapter<?> adapter = searchFragment.adapter;
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }

   }

   public SearchTextWatcher(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
