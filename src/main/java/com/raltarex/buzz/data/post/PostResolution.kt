/*
 * Image URL with its pixel size; width and height default to zero.
 */
package com.raltarex.buzz.data.post

data class PostResolution(val url: String?, val width: Int = 0, val height: Int = 0)
