/*
 * Waits for the favourites DAO to load, then swaps the favourites list for the empty-state group.
 */
package app.favourite.coroutines

import android.view.View
import app.favourite.data.loadAll
import kotlinx.coroutines.CoroutineScope

internal class ShowEmptyStateContinuation(val holder: SetupListenersHolder) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(holder.owner.fragment) {
            // The result of loadAll is not kept; the visibility switch below runs only after it
            // returns.
            repo.favouriteDao.loadAll()
            with(binding) {
                favouriteRecyclerView.visibility = View.GONE
                emptyGroup.visibility = View.VISIBLE
            }
        }
    }
}
