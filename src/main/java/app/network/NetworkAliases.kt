package app.network

/** The name the favourite continuations use for the subreddit search response. */
typealias SubredditList = com.raltarex.buzz.data.post.PostSearchApi

/** The name UserInfoContinuation uses for com.raltarex.buzz.data.post.UserInfo. */
typealias UserInfo = com.raltarex.buzz.data.post.UserInfo
