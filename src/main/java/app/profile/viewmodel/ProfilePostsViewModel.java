/*
 * Profile posts view model in which each value set on userQuery builds a new paged post source for
 * that user. posts and networkState then switch to the LiveData of the latest result.
 * Transformations are lazy, so nothing is built until userQuery has a value and posts or
 * networkState is observed. getUser runs separately: it fetches user info on the IO dispatcher and
 * posts it into a fresh LiveData.
 */
package app.profile.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.raltarex.buzz.data.post.PostDataParent;
import com.raltarex.buzz.data.post.PostResult;
import com.raltarex.buzz.data.post.UserInfo;

import app.buzz.core.NavTarget;
import app.network.NetworkState;
import app.paging.PostPageSource;
import app.profile.ui.LiveDataMapper;
import app.profile.ui.GetUserInfoCoroutineKt;
import app.profile.ui.PostPagingHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ProfilePostsViewModel extends ViewModel {
    /**
     * Input of the chain; setting a user name here starts a new paged query.
     */
    public final MutableLiveData<String> userQuery = new MutableLiveData<>();
    public final LiveData<PostResult> result;
    public final LiveData<PagedList<PostDataParent>> posts;
    public final LiveData<NetworkState> networkState;
    public final PostPagingHolder postPaging = new PostPagingHolder();
    public boolean initialized;

    public ProfilePostsViewModel() {
        // Runs once per new query value while observed. As side effects it stores the paged list
        // in postPaging and sets initialized.
        Function<String, PostResult> resultMapper = new Function<String, PostResult>() {
            @Override
            public PostResult apply(String query) {
                PostPagingHolder paging = postPaging;
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(ProfilePostsViewModel.this);
                // Unfiltered source of the queried user's posts
                PostPageSource postsSourceFactory = new PostPageSource(
                        paging.repository, query, 0, "all", viewModelScope, NavTarget.PROFILE);
                // Follows the state of the factory's current data source, so the state stays
                // current after the source is replaced.
                LiveData<NetworkState> networkState = Transformations.switchMap(postsSourceFactory.results, LiveDataMapper.instance);
                // Pages of 30 items, loading more within 10 items of the end and 50 items on the
                // first load, with placeholders for unloaded items.
                PagedList.Config pagingConfig = new PagedList.Config.Builder()
                        .setPageSize(30)
                        .setPrefetchDistance(10)
                        .setInitialLoadSizeHint(50)
                        .setEnablePlaceholders(true)
                        .build();
                LiveData<PagedList<PostDataParent>> pagedPosts = new LivePagedListBuilder<>(postsSourceFactory, pagingConfig).build();
                paging.posts = pagedPosts;
                initialized = true;
                return new PostResult(pagedPosts, networkState);
            }
        };
        // Mapping rather than switching means every query yields its own PostResult.
        result = Transformations.map(userQuery, resultMapper);
        // Each switchMap drops the previous result's LiveData when a new query arrives.
        posts = Transformations.switchMap(result, PostDataMapper.instance);
        networkState = Transformations.switchMap(result, NetworkStateMapper.instance);
    }

    /**
     * Fetches the user's about data by name; the returned LiveData gets the response body once it
     * arrives.
     */
    public LiveData<UserInfo> getUser(String userName) {
        // Each call returns a new LiveData, so callers must observe the instance they receive.
        MutableLiveData<UserInfo> user = new MutableLiveData<>();
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> GetUserInfoCoroutineKt.getUserInfo(postPaging, user, userName, continuation));
        return user;
    }
}
