/*
 * Routes a tap on a post to one of two PostActionListener callbacks, deciding from the post's
 * over-18 flag and the content preferences at the moment of the tap.
 */
package app.post.ui;

import android.view.View;

import com.raltarex.buzz.data.post.PostData;

import app.buzz.core.ContentPrefs;
import app.category.ui.PostFeedAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PostClickListener implements View.OnClickListener {

    public final PostViewHolder post;
    public final PostData data;
    public final ContentPrefs filter;
    public final PostFeedAdapter.PostActionListener listener;

    public PostClickListener(PostViewHolder post, PostData data, ContentPrefs filter, PostFeedAdapter.PostActionListener listener) {
        this.post = post;
        this.data = data;
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // A hidden over-18 post sends the whole row view to onItemViewClick; any other post sends
        // the tapped view and its data to onPostImageBound.
        if (this.data.getOver18() && !this.filter.isContentEnabled()) {
            View itemView = this.post.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            listener.onItemViewClick(itemView);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(view, "it");
            listener.onPostImageBound(view, this.data);
        }
    }
}
