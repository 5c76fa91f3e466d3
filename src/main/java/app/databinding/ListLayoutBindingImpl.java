/*
 * Looks up fragment_home's views by id, hands them to FragmentHomeBinding in its alphabetical
 * order, and registers itself on the root. With no variables, binding work comes down to one flag
 * that invalidateAll sets and executeBindings clears, both under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltarex.buzz.R;

/**
 * Binds fragment_home, which has no variables. The root (slot 0) is parentLayout.
 */
public class ListLayoutBindingImpl extends FragmentHomeBinding  {

    /**
     * The view with id retryText lands in slot 6 and becomes retryButton, and swipe_refresh
     * becomes swipeRefresh, so the names here and in the base class differ.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shimmerContainer, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.refreshLayoutHome, 4);
        sViewsWithIds.put(R.id.errorMsg, 5);
        sViewsWithIds.put(R.id.retryText, 6);
        sViewsWithIds.put(R.id.blurLayout, 7);
    }

    /**
     * Starts nonzero, so a fresh binding already counts as having pending bindings.
     */
    public long dirtyFlags = -1;

    public ListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: 1 through 7 from the table, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts set type rules for the layout. Slot 6 must be a Button, slot 0 a
        // CoordinatorLayout and slot 1 a ShimmerFrameLayout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[7], (TextView) bindings[5], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[3], (ConstraintLayout) bindings[4], (Button) bindings[6], (ShimmerFrameLayout) bindings[1], (SwipeRefreshLayout) bindings[2]

        );
        this.parentLayout.setTag(null);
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
            // Any nonzero value counts, including the initial -1.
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
