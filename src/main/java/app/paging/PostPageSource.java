/*
 * Factory for the paged list of posts: it keeps the API, subreddit, size, filter, coroutine scope
 * and navigation source given to it, and each create call builds a new PostDataSource from them.
 * Every created source is also posted to results, so observers, for example through ResultMapper,
 * can follow the network state of whichever source is current.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.raltarex.buzz.data.post.PostDataParent;

import app.buzz.core.NavTarget;
import app.network.RedditApi;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class PostPageSource extends DataSource.Factory<String, PostDataParent> {
    public final RedditApi api;
    public final String subredditName;
    public final int pageSize;
    public final String filter;
    public final CoroutineScope scope;
    public final NavTarget _source;
    /**
     * Created empty in the constructor; each create() posts the new source into it.
     */
    public final MutableLiveData<PostDataSource> results;

    public PostPageSource(RedditApi redditApi, String subredditName, int pageSize, String filter,
            CoroutineScope viewModelScope, NavTarget source) {
        super();
        Intrinsics.checkParameterIsNotNull(redditApi, "redditApi");
        Intrinsics.checkParameterIsNotNull(subredditName, "subredditName");
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        Intrinsics.checkParameterIsNotNull(viewModelScope, "viewModelScope");
        Intrinsics.checkParameterIsNotNull(source, "source");
        api = redditApi;
        this.subredditName = subredditName;
        this.pageSize = pageSize;
        this.filter = filter;
        scope = viewModelScope;
        _source = source;
        // Holds no value until the first create call.
        results = new MutableLiveData<>();
    }

    /**
     * Builds a fresh source (pageSize is the sort type: 0 hot, 1 new, 2 top) and publishes it.
     */
    @Override
    public DataSource<String, PostDataParent> create() {
        PostDataSource source = new PostDataSource(api, subredditName, pageSize, filter, scope, _source);
        // postValue delivers on the main thread later, so create can run on any thread; if several
        // sources are posted before delivery, observers see only the last.
        results.postValue(source);
        return source;
    }
}
