/*
 * On click, a main-thread coroutine resolves the post's full download URL, stores it on the
 * holder, and then passes it with the post to listener.onShare.
 */
package app.post.ui

import android.view.View
import app.buzz.core.PostUrlHelper
import app.category.ui.PostFeedAdapter.PostActionListener
import com.raltarex.buzz.data.post.PostData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostUrlClickListener(
    private val holder: PostViewHolder,
    private val post: PostData,
    private val listener: PostActionListener
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        CoroutineScope(Dispatchers.Main).launch {
            val isGif = post.isGif
            // Here true requests the full URL rather than the thumbnail, matching the GIF
            // favourite path.
            holder.imageUrl =
                PostUrlHelper.instance.getDownloadUrl(post, isGif, true)
            listener.onShare(holder.imageUrl, post)
        }
    }
}
