/*
 * Wraps a paging initial-load request as a suspend callable, passing the params and callback
 * unchanged to the data source's loadInitialRequest.
 */
package app.paging

import androidx.paging.PageKeyedDataSource
import com.raltarex.buzz.data.post.PostData
import com.raltarex.buzz.data.post.PostDataParent

internal class LoadInitialContinuation(
    private val dataSource: PostDataSource,
    private val params: PageKeyedDataSource.LoadInitialParams<String>,
    private val callback: PageKeyedDataSource.LoadInitialCallback<String, PostDataParent>
) {
    suspend operator fun invoke() {

        dataSource.loadInitialRequest(params, callback)

    }
}
