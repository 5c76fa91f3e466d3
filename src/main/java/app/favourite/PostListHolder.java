package app.favourite;

import androidx.lifecycle.LiveData;

import com.raltarex.buzz.data.post.PostDataParent;

import app.network.RedditApi;

/**
 * Holds the paged list of posts and the API it is loaded from.
 */
public final class PostListHolder {
    /**
     * Both fields stay null until they are assigned from outside this class.
     */
    public LiveData<j.v.j_2<PostDataParent>> pagedList;
    public RedditApi api;
}
