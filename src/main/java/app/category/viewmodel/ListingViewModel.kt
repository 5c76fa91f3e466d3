/*
 * Holds paging and search state for a post listing. Setting searchQuery, through updatePage or
 * refresh, makes results build a new page source and LivePagedList from the current page and
 * filter, and data and networkState switch to that result's streams. Separately, maps sent to
 * queryChannel are debounced and each one loads a subreddit list on the IO dispatcher, with only
 * the newest query's answer reaching subredditLiveData. Set page and filter before searchQuery
 * changes, because results reads them when it runs.
 */
package app.category.viewmodel

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.Transformations.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.buzz.core.NavTarget
import app.favourite.PostListHolder
import app.favourite.ResultMapper
import app.favourite.loadSubredditList
import app.network.ApiFactory
import app.network.NetworkState
import app.paging.PostPageSource
import com.raltarex.buzz.data.post.PostDataParent
import com.raltarex.buzz.data.post.PostResult
import com.raltarex.buzz.data.post.PostSearchApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class ListingViewModel : ViewModel() {

    @JvmField
    var page: Int = 0

    @JvmField
    val searchQuery = MutableLiveData<String>()

    /**
     * The value updatePage posts as the query.
     */
    @JvmField
    var subreddit: String = ""

    @JvmField
    var filter: String = "all"

    @JvmField
    var currentType: String = "all"

    lateinit var repository: PostListHolder

    init {
        repository = PostListHolder()
    }

    /**
     * Conflated, so a query not yet collected is replaced by the next one sent.
     */
    @JvmField
    val queryChannel = ConflatedBroadcastChannel<HashMap<String, String>>()

    // Rebuilds the paged post source whenever a new query is posted
    private val results: LiveData<PostResult> = map(searchQuery) {
        // Each query gets a new API instance, which is stored on the holder and shared with the
        // subreddit search below.
        repository.mAPIInstance = ApiFactory.create()
        val sourceFactory = PostPageSource(
            repository.mAPIInstance,
            it,
            page,
            filter,
            viewModelScope, NavTarget.HOME
        )

        // ResultMapper maps the source's results to a state stream, and switchMap follows
        // whichever stream it returns.
        val networkState = switchMap(
            sourceFactory.results, ResultMapper.INSTANCE
        )

        // Pages hold 25 items and the first load asks for about 20. The next page is fetched once
        // the list is within 10 items of its end. Int.MAX_VALUE sets no practical limit on items
        // kept.
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(25)
            .setPrefetchDistance(10)
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(20)
            .setMaxSize(Int.MAX_VALUE)
            .build()

        val create = LivePagedListBuilder(sourceFactory, pagedListConfig)
            .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
            .build()

        // The holder keeps a reference to the newest list.
        repository.pagedList = create

        PostResult(
            create,
            networkState
        )
    }

    fun updatePage(page: Int) {
        this.page = page
        // Posting the value again, even an unchanged subreddit, runs the map again and rebuilds
        // the source. setValue must be called on the main thread.
        searchQuery.value = subreddit
    }

    /**
     * Always points at the paged list of the newest PostResult.
     */
    internal val data = switchMap(results, DataMapper)

    private object DataMapper : Function<PostResult, LiveData<PagedList<PostDataParent>>?> {
        override fun apply(input: PostResult): LiveData<PagedList<PostDataParent>>? {
            return input.data
        }
    }

    internal val networkState = switchMap(results, NetworkStateMapper)

    private object NetworkStateMapper : Function<PostResult, LiveData<NetworkState>> {
        override fun apply(input: PostResult): LiveData<NetworkState> {
            return input.networkState
        }
    }

    /**
     * With a 500 ms debounce, three queries sent 200 ms apart start one search, 500 ms after the
     * last. flatMapLatest stops forwarding an older query's result once a newer one arrives.
     * Errors are caught and end the stream without a value. Collection continues for 5 s after the
     * last observer leaves.
     */
    val subredditLiveData = queryChannel.asFlow()
        .debounce(500)
        .flatMapLatest { data ->
            repository.mAPIInstance = ApiFactory.create()
            val initialData = MutableLiveData<PostSearchApi>()
            // Runs in viewModelScope rather than in the flow, so a superseded load still finishes;
            // only its emission is dropped.
            viewModelScope.launch(Dispatchers.IO) {
                repository.loadSubredditList(initialData, data)
            }
            initialData.asFlow()
        }.catch { }.asLiveData(context = EmptyCoroutineContext, timeoutInMs = 5000)

    /** updatePage under the name HomeFragment calls. */
    fun refresh(page: Int) = updatePage(page)

    fun observeSearchResult(): LiveData<PostSearchApi> = subredditLiveData
}

/** The holder's api under the name this view model uses. */
private var PostListHolder.mAPIInstance: app.network.RedditApi? get() = api; set(value) { api = value }
