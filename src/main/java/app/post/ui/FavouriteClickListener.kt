/*
 * Turns a click into a FavouritePost built from the post and passes it to
 * listener.onFavouriteToggled along with the post's current favourite flag. For GIF posts, a
 * main-thread coroutine first resolves both the thumbnail and the full download URL through
 * PostUrlHelper and stores the full one on the holder. Other posts use the image-resolution URL
 * for both image fields and the holder's imageUrl as the thumbnail.
 */
package app.post.ui

import android.view.View
import app.buzz.core.PostUrlHelper
import app.category.ui.PostFeedAdapter.PostActionListener
import com.raltarex.buzz.data.post.FavouritePost
import com.raltarex.buzz.data.post.PostData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavouriteClickListener(
    private val holder: PostViewHolder, private val post: PostData,

    private val listener: PostActionListener
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val isGif = post.isGif
        if (isGif) {
            // GIFs need both the thumbnail and the full URL resolved before saving
            CoroutineScope(Dispatchers.Main).launch {
                val thumbnail = PostUrlHelper.instance.getDownloadUrl(
                    post, isGif, false
                )
                // The full URL is kept on the holder and also becomes the saved image URL.
                holder.imageUrl =
                    PostUrlHelper.instance.getDownloadUrl(post, isGif, true)

                val favouritePost = FavouritePost(
                    post.id.toString(),
                    post.name,
                    post.title,
                    post.imageResolution?.url.toString(),
                    holder.imageUrl,
                    post.isGif,
                    post.permalink,
                    post.palette,
                    thumbnail,
                    post.domain
                )
                // isFavourite is passed as it stood before the click, because nothing here changes
                // it.
                listener.onFavouriteToggled(view, favouritePost, post.isFavourite)
            }

        } else {
            // Unlike the GIF branch, holder.imageUrl fills the thumbnail slot here and is not
            // resolved first.
            val favouritePost = FavouritePost(
                post.id.toString(),
                post.name,
                post.title,
                post.imageResolution?.url.toString(),
                post.imageResolution?.url.toString(),
                post.isGif,
                post.permalink,
                post.palette,
                holder.imageUrl,
                post.domain
            )
            listener.onFavouriteToggled(view, favouritePost, post.isFavourite)
        }
    }


}
