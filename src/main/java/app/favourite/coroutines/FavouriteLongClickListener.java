/*
 * Reports a long press on a favourite, together with its current adapter position, to the
 * ItemListener.
 */
package app.favourite.coroutines;

import android.view.View;

import com.raltarex.buzz.data.post.FavouritePost;

public final class FavouriteLongClickListener implements View.OnLongClickListener {
    public final FavouritesAdapter.ViewHolder holder;
    public final FavouritesAdapter.ItemListener listener;
    public final FavouritePost post;

    @Override
    public final boolean onLongClick(View view) {
        // The position is read at press time rather than at bind, so it follows later moves.
        // RecyclerView gives NO_POSITION (-1) while the row is pending removal.
        this.listener.onItemLongClick(this.post, this.holder.getAdapterPosition());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public FavouriteLongClickListener(FavouritesAdapter.ViewHolder viewHolder, FavouritesAdapter.ItemListener itemListener, FavouritePost favouritePost) {
        this.holder = viewHolder;
        this.listener = itemListener;
        this.post = favouritePost;
    }
}
