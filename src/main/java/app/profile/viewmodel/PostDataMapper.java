/*
 * Extracts a post result's paged-list LiveData, so a switchMap exposes the posts of the latest
 * result to observers.
 */
package app.profile.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.raltarex.buzz.data.post.PostDataParent;
import com.raltarex.buzz.data.post.PostResult;

public final class PostDataMapper<I, O> implements Function<PostResult, LiveData<PagedList<PostDataParent>>> {
    public static final PostDataMapper instance = new PostDataMapper<>();

    @Override
    public final LiveData<PagedList<PostDataParent>> apply(PostResult postResult) {
        return postResult.getData();
    }
}
