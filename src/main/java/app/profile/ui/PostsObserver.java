/*
 * On each new paged list, scrolls the feed to the top and swaps the list shown by the adapter.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.buzz.data.post.PostDataParent;

import app.category.ui.PostFeedAdapter;

public final class PostsObserver implements Observer<PagedList<PostDataParent>> {

    public final ProfileFragment fragment;

    public PostsObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedList<PostDataParent> post) {
        this.fragment.getBinding().recyclerView.scrollToPosition(0);
        RecyclerView.Adapter<?> adapter = this.fragment.getBinding().recyclerView.getAdapter();
        if (!(adapter instanceof PostFeedAdapter)) {
            adapter = null;
        }
        PostFeedAdapter postFeedAdapter = (PostFeedAdapter) adapter;
        if (postFeedAdapter != null) {
            // Clearing the current list first makes the new list show fresh instead of being
            // diffed against the previous one.
            postFeedAdapter.submitList(null);
        }
        // Passes the list to the fragment's adapter; this runs even when the recycler's own
        // adapter was not a PostFeedAdapter.
        ProfileFragment.getAdapter(this.fragment).submitList(post);
    }
}
