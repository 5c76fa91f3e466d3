/*
 * Groups PostContainer children with nullable after and before strings.
 */
package com.raltarex.buzz.data.post

data class PostListing(
    val children: List<PostContainer>,
    val after: String?,
    val before: String?
)
