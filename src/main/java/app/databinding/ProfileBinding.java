/*
 * Wires the profile screen's views into CollapsingListLayoutBinding: the app bar, the collapsing
 * toolbar, the profile image and counts, the list, swipe refresh, the error views, and the blur
 * and ad containers. It binds no variables. Construction maps the view tree into a twenty-slot
 * array, passes the typed views up, tags the root and calls invalidateAll. A single dirty flag
 * then records whether executeBindings has run since the last invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltarex.buzz.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class ProfileBinding extends CollapsingListLayoutBinding  {

    /**
     * The nineteen ids take slots 1 to 19 and slot 0 holds the root, which gives the array size of
     * twenty passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.profile_image, 3);
        sViewsWithIds.put(R.id.profile_title, 4);
        sViewsWithIds.put(R.id.post_count, 5);
        sViewsWithIds.put(R.id.awards_count, 6);
        sViewsWithIds.put(R.id.post_title, 7);
        sViewsWithIds.put(R.id.awards_title, 8);
        sViewsWithIds.put(R.id.comments_count, 9);
        sViewsWithIds.put(R.id.comments_title, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.swipe_refresh, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.refreshLayoutHome, 14);
        sViewsWithIds.put(R.id.errorImageView, 15);
        sViewsWithIds.put(R.id.errorMsg, 16);
        sViewsWithIds.put(R.id.retryText, 17);
        sViewsWithIds.put(R.id.blurLayout, 18);
        sViewsWithIds.put(R.id.ad_view_container, 19);
    }

    /**
     * Starts at -1, so hasPendingBindings is true before the first invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1;

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The twenty casts follow the superclass parameter order. Slot 19 (ad_view_container)
        // comes first as a FrameLayout, slot 17 (retryText) is cast to Button, and slot 0 is the
        // CoordinatorLayout root. If the layout changes a view's type, its cast here throws
        // ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[19], (AppBarLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[8], (FrameLayout) bindings[18], (TextView) bindings[9], (TextView) bindings[10], (ImageView) bindings[15], (TextView) bindings[16], (TextView) bindings[5], (TextView) bindings[7], (CoordinatorLayout) bindings[0], (AppCompatImageView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[13], (ConstraintLayout) bindings[14], (Button) bindings[17], (SwipeRefreshLayout) bindings[12], (MaterialToolbar) bindings[11], (CollapsingToolbarLayout) bindings[2]

        );
        // The root is reached through the inherited coordinatorLayout field. Its plain tag is
        // cleared here, and the binding itself is stored under a separate key on the next line.
        this.coordinatorLayout.setTag(null);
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
        // Schedules a rebind through the base class, which leads to executeBindings and clears the
        // flag.
        requestRebind();
    }
}
