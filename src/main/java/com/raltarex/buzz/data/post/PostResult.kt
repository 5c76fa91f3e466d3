/*
 * Pairs an optional live paged list of posts with its live network state.
 */
package com.raltarex.buzz.data.post

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.network.NetworkState

data class PostResult(val data: LiveData<PagedList<PostDataParent>>? = null, val networkState: LiveData<NetworkState>)
