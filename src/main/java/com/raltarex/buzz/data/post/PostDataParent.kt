/*
 * Wraps an optional PostData under the field name data, null by default.
 */
package com.raltarex.buzz.data.post

data class PostDataParent(
    val data: PostData?=null
)
