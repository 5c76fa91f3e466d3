package app.favourite;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.raltarex.buzz.data.post.PostDataParent;

import app.network.RedditApi;

/**
 * Holds the paged list of posts and the API it is loaded from.
 */
public final class PostListHolder {
    /**
     * Both fields stay null until they are assigned from outside this class.
     */
    public LiveData<PagedList<PostDataParent>> pagedList;
    public RedditApi api;
}
