/*
 * Turns a new search text into a listing query: it copies the text and the main view model's
 * filter into the ListingViewModel, then publishes searchQuery only when the query, current tab or
 * filter differs from what was last applied.
 */
package app.ui.home;

import androidx.lifecycle.Observer;

import app.category.viewmodel.CategoryViewModel;
import app.category.viewmodel.ListingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextObserver implements Observer<String> {
    public final HomeFragment fragment;

    public SearchTextObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String searchText) {
        ListingViewModel listingFeedViewModel = HomeFragment.getViewModel(fragment);
        // A null searchText makes toString throw a NullPointerException.
        String searchQuery = searchText.toString();
        listingFeedViewModel.subreddit = searchQuery;
        ListingViewModel listingFeedViewModel1 = HomeFragment.getViewModel(fragment);
        CategoryViewModel categoryViewModel = this.fragment.mainViewModel;
        if (categoryViewModel != null) {
            searchQuery = categoryViewModel.filter;
            Intrinsics.checkParameterIsNotNull(searchQuery, "<set-?>");
            listingFeedViewModel1.filter = searchQuery;
            ListingViewModel listingFeedViewModel2 = HomeFragment.getViewModel(fragment);
            // The page compared is the fragment's currentTab; e.g. with query "pics" and filter
            // "gif" unchanged, switching currentTab from 0 to 1 still triggers a new query.
            int page = fragment.currentTab;
            String type = HomeFragment.getViewModel(fragment).filter;
            Intrinsics.checkParameterIsNotNull(type, "currentType");
            // Only trigger a new search when query, page or type changed
            if (!Intrinsics.areEqual(listingFeedViewModel2.searchQuery.getValue(), listingFeedViewModel2.subreddit) || listingFeedViewModel2.page != page || !Intrinsics.areEqual(listingFeedViewModel2.currentType, type)) {
                // Type and page are stored before setValue so anything reacting to the new query
                // reads the matching values.
                listingFeedViewModel2.currentType = type;
                listingFeedViewModel2.page = page;
                listingFeedViewModel2.searchQuery.setValue(listingFeedViewModel2.subreddit);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
    }
}
