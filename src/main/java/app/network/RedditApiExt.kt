/*
 * Each wrapper forwards to the matching RedditApi listing call and passes null as the last
 * argument. It returns the raw Retrofit Response, so callers check the status and body themselves.
 */
package app.network

import com.raltarex.buzz.data.post.PostApiResponse
import retrofit2.Response

/**
 * Listing calls by the names the paging code uses (Kotlin sees the Java methods, which take a
 * trailing Continuation, as suspend functions). A null after key loads the first page.
 */
suspend fun RedditApi.loadHotPosts(subreddit: String, limit: Int, after: String? = null): Response<PostApiResponse> =
    getHotPosts(subreddit, limit, after, null)

suspend fun RedditApi.loadNewPosts(subreddit: String, limit: Int, after: String? = null): Response<PostApiResponse> =
    getNewPosts(subreddit, limit, after, null)

suspend fun RedditApi.loadTopPosts(subreddit: String, limit: Int, after: String? = null): Response<PostApiResponse> =
    getTopPosts(subreddit, limit, after, null)

/**
 * Same paging as the subreddit listings, but keyed by user name instead of subreddit.
 */
suspend fun RedditApi.loadUserSubmittedPosts(username: String, limit: Int, after: String? = null): Response<PostApiResponse> =
    getUserSubmitted(username, limit, after, null)
