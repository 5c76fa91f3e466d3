/*
 * Holds the API client used for profile requests and the most recent paged post list built from
 * it.
 */
package app.profile.ui;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.raltarex.buzz.data.post.PostDataParent;

import app.network.ApiFactory;
import app.network.RedditApi;

public final class PostPagingHolder {
    public RedditApi repository = ApiFactory.create();
    public LiveData<PagedList<PostDataParent>> posts;
}
