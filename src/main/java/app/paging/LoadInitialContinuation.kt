package app.paging

import androidx.paging.PageKeyedDataSource
import com.raltarex.buzz.data.post.PostData

class LoadInitialContinuation(
    private val dataSource: PostDataSource,
    private val params: PageKeyedDataSource.LoadInitialParams<String>,
    private val callback: PageKeyedDataSource.LoadInitialCallback<String, PostData>
) {
    /**
     * Hands the initial page load to the data source, which answers through the callback.
     */
    suspend operator fun invoke() {

        dataSource.loadInitialRequest(params, callback)

    }
}
