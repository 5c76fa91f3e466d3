/*
 * RecyclerView adapter that shows favourites as thumbnails with a video badge. It extends
 * PagedListAdapter with a PostDiffCallback, yet item count and binding both come from its own
 * public favourites list. Each bind attaches new click and long-click listeners that forward to
 * the single ItemListener given at construction.
 */
package app.favourite.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.main.ViewIds;
import app.paging.PostDiffCallback;

import com.raltarex.buzz.R;
import com.raltarex.buzz.data.post.FavouritePost;
import com.raltarex.buzz.data.post.PostData;
import com.raltarex.buzz.data.post.PostDataParent;

import app.core.CoreExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FavouritesAdapter extends PagedListAdapter<PostDataParent, RecyclerView.ViewHolder> {
    /**
     * Receives the taps and long presses of every row.
     */
    public final ItemListener listener;
    /**
     * Backs getItemCount and onBindViewHolder; rows reflect changes to it only after the
     * RecyclerView is notified.
     */
    public final List<FavouritePost> favourites;

    /**
     * A long press reports the stored favourite and its position; a tap reports a PostData built
     * from it.
     */
    public interface ItemListener {
        void onItemLongClick(FavouritePost favouritePost, int position);

        void onItemClick(PostData postData);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    public FavouritesAdapter(ItemListener itemListener) {
        super(new PostDiffCallback());
        Intrinsics.checkParameterIsNotNull(itemListener, "listener");
        this.listener = itemListener;
        this.favourites = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The cast holds because onCreateViewHolder creates nothing but ViewHolder instances.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The position indexes favourites, so it must stay below favourites.size().
        FavouritePost favouritePost = this.favourites.get(position);
        ItemListener itemListener = this.listener;
        Intrinsics.checkParameterIsNotNull(favouritePost, "favouritePost");
        Intrinsics.checkParameterIsNotNull(itemListener, "listener");
        // Views are looked up on every bind because ViewHolder keeps no references to them.
        ImageView imageView = (ImageView) viewHolder.itemView.findViewById(ViewIds.imageViewFav);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.imageViewFav");
        CoreExtensionsKt.loadImage(imageView, favouritePost.getThumbnailUrl(), null);
        ImageView imageView2 = (ImageView) viewHolder.itemView.findViewById(ViewIds.videoIcon);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "itemView.videoIcon");
        if (favouritePost.isVideo()) {
            // 0 is View.VISIBLE and 8 is View.GONE, so rows that are not videos give the icon no
            // space.
            imageView2.setVisibility(0);
        } else {
            imageView2.setVisibility(8);
        }
        // Listeners are replaced on each bind so that a recycled row reports its new post, not the
        // one it showed before.
        viewHolder.itemView.setOnClickListener(new FavouriteClickListener(favouritePost, itemListener));
        viewHolder.itemView.setOnLongClickListener(new FavouriteLongClickListener(viewHolder, itemListener, favouritePost));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favourite, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.favourites.size();
    }
}
