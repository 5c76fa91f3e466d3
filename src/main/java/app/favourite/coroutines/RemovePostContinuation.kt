/*
 * Removes the given favourite through the fragment's repository, then restarts post loading so the
 * list reflects the removal.
 */
package app.favourite.coroutines

import com.raltarex.buzz.data.post.FavouritePost
import kotlinx.coroutines.CoroutineScope

internal class RemovePostContinuation(val fragment: FavouriteFragment, val post: FavouritePost) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.repo.removeFavourite(post)
        fragment.startLoadPosts()
    }
}
