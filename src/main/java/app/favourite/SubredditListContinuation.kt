package app.favourite

import androidx.lifecycle.MutableLiveData
import com.raltarex.buzz.data.post.PostSearchApi
import java.util.HashMap

class SubredditListContinuation(
    private val holder: PostListHolder,
    private val liveData: MutableLiveData<PostSearchApi>,
    private val map: HashMap<String, String>
) {
    suspend operator fun invoke() {
        try {
            val response = holder.api.searchSubreddits(map)
            // Setting value needs the main thread. A thrown call is only logged, so observers keep
            // the last list.
            liveData.value = response.body()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

/**
 * Searches subreddits with the given query parameters and puts the response body into liveData.
 */
suspend fun PostListHolder.loadSubredditList(liveData: MutableLiveData<PostSearchApi>, map: HashMap<String, String>) =
    SubredditListContinuation(this, liveData, map)()
