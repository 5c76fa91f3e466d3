/*
 * Fills FavouriteLayoutBinding from fragment_favourite by id and keeps the ConstraintLayout root
 * as rootLayout. A single dirty flag, guarded by the binding's own lock, tracks whether a rebind
 * is pending, since there are no variables to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.raltarex.buzz.R;

/**
 * Binds fragment_favourite, which has no variables. The back arrow (id ivFavBack) becomes
 * favBackImage.
 */
public class FavouriteLayoutBindingImpl extends FavouriteLayoutBinding  {

    /**
     * The constructor reads these slot numbers as indices: favouriteRecyclerView is found in slot
     * 3 and passed fifth as favouriteRecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivFavBack, 1);
        sViewsWithIds.put(R.id.favDelete, 2);
        sViewsWithIds.put(R.id.favouriteRecyclerView, 3);
        sViewsWithIds.put(R.id.emptyGroup, 4);
        sViewsWithIds.put(R.id.ad_view_container, 5);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, which is nonzero, so a pending rebind is reported even before invalidateAll
     * first runs.
     */
    public long dirtyFlags = -1;

    public FavouriteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: 1 through 5 from the table, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FavouriteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical order, not slot order, so slot 5 comes
        // first.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (Group) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3]

        );
        // The root must be a ConstraintLayout, or this cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clear all the dirty flags
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Check whether there are pending bindings
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings and invalidateAll write under.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all variables and refresh all bindings
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            //Mark all bindings dirty (this layout has no variables)
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
