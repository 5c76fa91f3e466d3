/*
 * Runs a subreddit search with a map of query parameters and posts the result to a LiveData. A
 * thrown exception is printed and swallowed, and the LiveData keeps its old value.
 */
package app.favourite

import androidx.lifecycle.MutableLiveData
import app.network.SubredditList
import java.util.HashMap

class SubredditListContinuation(
    private val holder: PostRepository,
    private val liveData: MutableLiveData<SubredditList>,
    private val map: HashMap<String, String>
) {
    suspend operator fun invoke() {
        try {
            val response = holder.apiService.searchSubreddits(map)
            // postValue hands the value over to the main thread, so this call is valid from any
            // thread. Whatever body() returns is posted, including null.
            liveData.postValue(response.body())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

/**
 * Searches subreddits with the given query parameters and puts the response body into liveData.
 */
suspend fun PostListHolder.loadSubredditList(liveData: MutableLiveData<SubredditList>, map: HashMap<String, String>) =
    SubredditListContinuation(this, liveData, map)()
