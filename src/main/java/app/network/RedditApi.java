/*
 * Declares the Reddit endpoints as Retrofit suspend functions: each takes a Continuation and
 * resolves to a Response, so callers read the HTTP status and body without an exception for error
 * codes. Paths are relative to the base URL set in ApiFactory, and the listing calls page through
 * limit, after and before.
 */
package app.network;

import com.raltarex.buzz.data.post.PostApiResponse;
import com.raltarex.buzz.data.post.PostSearchApi;
import com.raltarex.buzz.data.post.UserInfo;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Reddit API service interface
 */
public interface RedditApi {
    /**
     * Retrofit leaves a null after or before out of the query string entirely.
     */
    @GET("r/{subreddit}/top/.json")
    Object getTopPosts(@Path("subreddit") String subreddit, @Query("limit") int perPage, @Query("after") String after,
            @Query("before") String before, Continuation<? super Response<PostApiResponse>> continuation);

    @GET("r/{subreddit}/new/.json")
    Object getNewPosts(@Path("subreddit") String subreddit, @Query("limit") int perPage, @Query("after") String after,
            @Query("before") String before, Continuation<? super Response<PostApiResponse>> continuation);

    @GET("user/{user}/about.json")
    Object getUserInfo(@Path("user") String username, Continuation<? super Response<UserInfo>> continuation);

    @GET("r/{subreddit}/hot/.json")
    Object getHotPosts(@Path("subreddit") String subreddit, @Query("limit") int perPage, @Query("after") String after,
            @Query("before") String before, Continuation<? super Response<PostApiResponse>> continuation);

    @GET("user/{user}/submitted/.json")
    Object getUserSubmitted(@Path("user") String username, @Query("limit") int perPage, @Query("after") String after,
            @Query("before") String before, Continuation<? super Response<PostApiResponse>> continuation);

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value with an
     * exception when the call is made.
     */
    @GET("subreddits/search/.json")
    Object searchSubreddits(@QueryMap HashMap<String, String> queryMap,
            Continuation<? super Response<PostSearchApi>> continuation);
}
