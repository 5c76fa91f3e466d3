package app.favourite

import app.network.RedditApi

/** The name the continuations use for PostListHolder. */
typealias PostRepository = PostListHolder

/** PostListHolder.api under the name the continuations use. */
val PostListHolder.apiService: RedditApi get() = api
