/*
 * Holds the favourites screen's views for FavouriteLayoutBindingImpl to fill. emptyGroup is a
 * ConstraintLayout Group, so one visibility change affects all of its referenced views together.
 * The root layout is not held here but on the implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the favourites screen (fragment_favourite), all final and set once, in alphabetical order.
 */
public abstract class FavouriteLayoutBinding extends ViewDataBinding  {

    public final FrameLayout adViewContainer;
    public final Group emptyGroup;
    public final ImageView favBackImage;
    public final ImageView favDelete;
    public final RecyclerView favouriteRecyclerView;

    /**
     * Parameters are assigned one to one, so callers must pass views in this order.
     */
    public FavouriteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
, FrameLayout adViewContainer, Group emptyGroup, ImageView favBackImage, ImageView favDelete, RecyclerView favouriteRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.emptyGroup = emptyGroup;
        this.favBackImage = favBackImage;
        this.favDelete = favDelete;
        this.favouriteRecyclerView = favouriteRecyclerView;
    }
}
