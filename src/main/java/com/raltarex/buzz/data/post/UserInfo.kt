package com.raltarex.buzz.data.post

/**
 * The about.json response: the user sits under the "data" key and is null when it is absent.
 */
data class UserInfo(
    val data: User? = null
)
