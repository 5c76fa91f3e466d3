/*
 * Turns a tapped favourite into a PostData and hands it to the adapter's ItemListener.onItemClick.
 */
package app.favourite.coroutines;

import android.view.View;

import com.raltarex.buzz.data.post.FavouritePost;
import com.raltarex.buzz.data.post.ImageResolution;
import com.raltarex.buzz.data.post.PostData;

public final class FavouriteClickListener implements View.OnClickListener {
    public final FavouritePost post;
    public final FavouritesAdapter.ItemListener listener;

    @Override
    public final void onClick(View view) {
        FavouritePost favouritePost = this.post;
        // FavouritePost carries only some post fields, so the remaining slots get empty strings,
        // zeros, nulls and false. The post URL fills three places, one of them an ImageResolution
        // with a 0 by 0 size.
        this.listener.onItemClick(new PostData(favouritePost.getId(), favouritePost.getTitle(), "", "", favouritePost.getName(), "", favouritePost.getDomain(), favouritePost.getUrl(), favouritePost.getPermalink(), 0, 0L, null, null, null, null, favouritePost.isVideo(), favouritePost.getPalette(), "", false, "", favouritePost.getVideoUrl(), false, favouritePost.getUrl(), new ImageResolution(favouritePost.getUrl(), 0, 0), null));
    }

    public FavouriteClickListener(FavouritePost favouritePost, FavouritesAdapter.ItemListener itemListener) {
        this.post = favouritePost;
        this.listener = itemListener;
    }
}
