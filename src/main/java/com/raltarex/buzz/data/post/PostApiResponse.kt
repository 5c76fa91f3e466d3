/*
 * Wraps a single PostListing, read from the data key of the response.
 */
package com.raltarex.buzz.data.post

data class PostApiResponse(
    val data: PostListing
)
