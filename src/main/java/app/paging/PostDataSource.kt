/*
 * Pages posts from RedditApi for either the home feed or a user's submissions. The endpoint is
 * chosen by sourceScreen and sortType, and each later page passes the previous page's after token
 * as its key. Each load runs as a coroutine on the IO dispatcher under a job tied to the caller's
 * scope. Every raw page goes through filterPosts before it reaches the paging callback. Progress
 * and errors go out through the state LiveData, which the shared exceptionHandler also feeds, and
 * the page counter limits empty-result reports to the first page.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams
import app.buzz.core.NavTarget
import app.buzz.core.PostUrlHelper
import app.network.NetworkState
import app.network.RedditApi
import app.network.loadHotPosts
import app.network.loadNewPosts
import app.network.loadTopPosts
import app.network.loadUserSubmittedPosts
import com.raltarex.buzz.data.post.PostData
import com.raltarex.buzz.data.post.PostDataParent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keys are the string tokens from the response's before and after fields, and values wrap each
 * kept PostData.
 */
internal class PostDataSource(
    private val api: RedditApi,
    private val query: String,
    private val sortType: Int,
    private val filter: String,
    private val viewModelScope: CoroutineScope,
    private val sourceScreen: NavTarget
) : PageKeyedDataSource<String, PostDataParent>() {

    /**
     * Both load paths share this counter and only filterPosts changes it, so a new instance counts
     * again from zero.
     */
    private var page = 0
    @JvmField val state = MutableLiveData<NetworkState>()
    /**
     * Catches any exception thrown in the load coroutines. Both values go through postValue, so an
     * observer may receive only the later failure value if both are posted before the main thread
     * runs.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        state.postValue(NetworkState.FAILED)
        state.postValue(NetworkState.failure(exception.message ?: "unknown err"))
    }

    init {
        // a second handler is built here but never stored or used
        CoroutineExceptionHandler { _, exception ->
            state.postValue(NetworkState.FAILED)
            state.postValue(NetworkState.failure(exception.message ?: "unknown err"))
        }
    }

    /**
     * A child of the scope's Job, so cancelling the scope stops pending loads, while one failing
     * load does not cancel the others.
     */
    private val job = SupervisorJob(viewModelScope.coroutineContext[Job])

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, PostDataParent>
    ) {
        // RUNNING while the first page loads (the feed shows its shimmer).
        state.postValue(NetworkState.RUNNING)
        // Runs off the main thread, so the callback is invoked from this IO coroutine.
        viewModelScope.launch(job + Dispatchers.IO + exceptionHandler) {
            loadInitialRequest(params, callback)

        }
    }

    suspend fun loadInitialRequest(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, PostDataParent>
    ) {


        // Only HOME and USER issue a request; any other screen returns without calling the
        // callback or changing state.
        val response = when (sourceScreen) {
            NavTarget.HOME -> {

                // Value 0 loads hot, 1 loads new and 2 loads top; any other value falls back to
                // hot.
                when (sortType) {
                    0 -> api.loadHotPosts(query, limit = params.requestedLoadSize)
                    1 -> api.loadNewPosts(query, limit = params.requestedLoadSize)
                    2 -> api.loadTopPosts(query, limit = params.requestedLoadSize)
                    else -> api.loadHotPosts(query, limit = params.requestedLoadSize)
                }
            }
            NavTarget.USER -> api.loadUserSubmittedPosts(
                query,
                limit = params.requestedLoadSize
            )
            else -> return
        }


        if (response.raw().code == 200){
            // A null body or missing data yields an empty list, which takes the no-content branch
            // below.
            val post = response.body()?.data?.children?.map { it.data } ?: emptyList()

            if (post.isNotEmpty()){
                // The filtered list can be empty even when the response was not, and filterPosts
                // then posts its own message.
                val data = filterPosts(post)
                val before = response.body()?.data?.before
                val after = response.body()?.data?.after
                // The before and after tokens become the previous and next keys; a null after
                // tells the paging library there is no next page.
                callback.onResult(data,before,after)
            }else{
                state.postValue(NetworkState.FAILED)
                state.postValue(NetworkState.failure("Oh snap! No content here."))
            }


        }else{
                state.postValue(NetworkState.FAILED)
            state.postValue(NetworkState.failure("Something went wrong!"))
        }



    }

    /**
     * Unlike loadInitial, this posts no RUNNING state before loading.
     */
    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<String, PostDataParent>
    ) {

        viewModelScope.launch(job + Dispatchers.IO + exceptionHandler) {
            loadAfterRequest(params, callback)

        }
    }



    private suspend fun loadAfterRequest(
        params: LoadParams<String>,
        callback: LoadCallback<String, PostDataParent>
    ) {

        // Uses the same endpoint choice as loadInitialRequest, with the previous page's key passed
        // as after.
        val response = when (sourceScreen) {
            NavTarget.HOME -> {
                when (sortType) {
                    0 -> api.loadHotPosts(
                        query,
                        limit = params.requestedLoadSize,
                        after = params.key
                    )
                    1 -> api.loadNewPosts(
                        query,
                        limit = params.requestedLoadSize,
                        after = params.key
                    )
                    2 -> api.loadTopPosts(
                        query,
                        limit = params.requestedLoadSize,
                        after = params.key
                    )
                    else -> api.loadHotPosts(
                        query,
                        limit = params.requestedLoadSize,
                        after = params.key
                    )
                }
            }

            NavTarget.USER -> api.loadUserSubmittedPosts(
                query,
                limit = params.requestedLoadSize,
                after = params.key
            )
            else -> return
        }

        // Any code but 200 posts a failure and delivers no page, so a retry can load it again.
        if (response.raw().code != 200) {
            state.postValue(NetworkState.FAILED)
            state.postValue(NetworkState.failure("Something went wrong!"))
            return
        }

        val post = response.body()?.data?.children?.map { it.data } ?: emptyList()
        val data = filterPosts(post)


        val after = response.body()?.data?.after
        // A null after ends paging, and an empty filtered list is still delivered along with the
        // token.
        callback.onResult(data, after)


    }

    /**
     * Keeps only the posts that match filter, applies the preferred resolution and sets the gif
     * flag on each kept post, and posts SUCCESS when anything is kept.
     */
    fun filterPosts(posts: List<PostData>): List<PostDataParent> {
        val postList = mutableListOf<PostDataParent>()
        val dataList = mutableListOf<PostDataParent>()
        var appliedFilter = ""
        // Counts the pages filtered so far; the first page is 1.
        page++


        for (post in posts) {
            // An unknown filter value keeps nothing, so the result is an empty list.
            when (filter) {
                "all" -> {
                    // Under "all", a video-host post with any video signal is kept as a gif with
                    // palette 1, and a .jpg or .png URL is kept as an image.
                    if (isVideoHostUrl(post.url) && hasVideo(post)) {
                        PostUrlHelper.applyPreferredResolution(post)
                        post.gif = true
                        post.palette = 1
                        postList.add(PostDataParent(post))
                    }

                    if (isImageUrl(post.url)) {
                        PostUrlHelper.applyPreferredResolution(post)
                        post.gif = false
                        postList.add(PostDataParent(post))
                    }
                }
                "gif" -> {
                    if (isVideoHostUrl(post.url)  && hasVideo(post)) {
                        PostUrlHelper.applyPreferredResolution(post)
                        post.palette = 1
                        post.gif = true
                        postList.add(PostDataParent(post))
                    }
                    // Set once per post seen under "gif", so it stays empty when the page held no
                    // posts at all.
                    appliedFilter = "gif"
                }
                "image" -> {
                    if (isImageUrl(post.url)) {
                        PostUrlHelper.applyPreferredResolution(post)
                        post.gif = false
                        postList.add(PostDataParent(post))
                    }
                }
            }
        }

        if (postList.size == 0) {
            // Only the first filtered page reports emptiness, and later empty pages return
            // silently. For example, with filter "gif" and a first page of only .jpg posts, page
            // is 1 and the message suggests trying different filters.
            if (page <= 1) {
                val message = if (appliedFilter == "gif")
                    "Oh snap! No content here. Try different filters"
                else "Oh snap! No content here."
                // Posts only the failure value, without the FAILED value the other error paths
                // post first.
                state.postValue(NetworkState.failure(message))
            }
            return emptyList()
        } else {
            state.postValue(NetworkState.SUCCESS)
            for (parent in postList) dataList.add(parent)
        }
        return dataList
    }

    /**
     * Backward paging is not supported, and the callback is never called.
     */
    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, PostDataParent>
    ) {
        //skip
    }

    private fun isVideoHostUrl(url: String): Boolean {
        return url.startsWith("https://v.redd.it/") || url.startsWith("https://gfycat.com/")
            || url.startsWith("https://i.imgur.com/") || url.startsWith("https://redgifs.com/")
    }

    private fun isImageUrl(url: String): Boolean {
        // Case-sensitive suffix check, so URLs ending in ".jpeg" or ".JPG" are not treated as
        // images.
        return url.endsWith(".jpg") || url.endsWith(".png")
    }

    private fun hasVideo(post: PostData): Boolean {
        // Any one of the four signals is enough, so a post with media set passes even if its URL
        // does not end in .mp4.
        return (post.secureMediaEmbed?.mediaDomainUrl != null
                || post.media != null
                || post.preview?.redditVideoPreview != null
                || post.url.endsWith(".mp4"))
    }

}

/** isGif under the name the filter code uses. */
private var PostData.gif: Boolean get() = isGif; set(value) { isGif = value }
