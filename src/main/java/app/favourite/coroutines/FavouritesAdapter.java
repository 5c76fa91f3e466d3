package app.favourite.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ViewIds;
import app.paging.PostDiffCallback;

import com.raltarex.buzz.R;
import com.raltarex.buzz.data.post.FavouritePost;
import com.raltarex.buzz.data.post.PostData;
import com.raltarex.buzz.data.post.PostDataParent;

import j.d0.t_2;

import java.util.ArrayList;
import java.util.List;

import p.q.c.i_2;

/**
 * Item count and binding come only from favourites, not from the base class's data. The list
 * starts empty.
 */
public final class FavouritesAdapter extends j.v.k_2<PostDataParent, RecyclerView.b0> {
    public final ItemListener listener;
    public final List<FavouritePost> favourites;

    public interface ItemListener {
        void onItemLongClick(FavouritePost favouritePost, int position);

        void onItemClick(PostData postData);
    }

    public static final class ViewHolder extends RecyclerView.b0 {
        public ViewHolder(View view) {
            super(view);
            i_2.f(view, "itemView");
        }
    }

    public FavouritesAdapter(ItemListener itemListener) {
        super(new PostDiffCallback());
        i_2.f(itemListener, "listener");
        this.listener = itemListener;
        this.favourites = new ArrayList<>();
    }

    @Override
    public void g(RecyclerView.b0 holder, int position) {
        i_2.f(holder, "holder");
        // The cast holds because h always creates a ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position must be below favourites.size(), which c() reports as the item count.
        FavouritePost favouritePost = this.favourites.get(position);
        ItemListener itemListener = this.listener;
        i_2.f(favouritePost, "favouritePost");
        i_2.f(itemListener, "listener");
        ImageView imageView = (ImageView) viewHolder.a_5.findViewById(ViewIds.imageViewFav);
        i_2.b(imageView, "itemView.imageViewFav");
        t_2.L0(imageView, favouritePost.getThumbnailUrl(), null);
        ImageView imageView2 = (ImageView) viewHolder.a_5.findViewById(ViewIds.videoIcon);
        i_2.b(imageView2, "itemView.videoIcon");
        // Visibility is set in both branches because recycled holders keep the previous row's
        // state (0 is VISIBLE, 8 is GONE).
        if (favouritePost.isVideo()) {
            imageView2.setVisibility(0);
        } else {
            imageView2.setVisibility(8);
        }
        // Listeners are replaced on every bind so a recycled row never acts on the previous post.
        viewHolder.a_5.setOnClickListener(new FavouriteClickListener(favouritePost, itemListener));
        viewHolder.a_5.setOnLongClickListener(new FavouriteLongClickListener(viewHolder, itemListener, favouritePost));
    }

    @Override
    public RecyclerView.b0 h(ViewGroup viewGroup, int viewType) {
        i_2.f(viewGroup, "parent");
        // attachToRoot is false; the parent supplies only layout params, and the RecyclerView adds
        // the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favourite, viewGroup, false);
        i_2.b(inflate, "view");
        return new ViewHolder(inflate);
    }

    @Override
    public int c() {
        return this.favourites.size();
    }
}
