/*
 * Maps fragment_parent's views to binding slots, wraps the two included roots in their own
 * bindings, and registers itself on the root view. There are no variables, so the dirty flag only
 * records whether a rebind is pending: invalidateAll raises it and schedules a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.raltarex.buzz.R;

/**
 * Binds fragment_parent, which has no variables. The included app_bar_home and nav_header_home
 * roots (ids app_bar_layout and nav_header_layout) are bound through their own layout tags.
 */
public class DrawerLayoutBindingImpl extends DrawerLayoutBinding  {

    /**
     * Maps view id to slot index for mapBindings. A new entry needs a larger slot count in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.nav_header_layout, 2);
    }

    public long dirtyFlags = -1;

    public DrawerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: 1 through 2 from the table, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DrawerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so fragment_parent's root must be a DrawerLayout or the cast throws.
        // Slots 1 and 2 become bindings of the included layouts.
        super(bindingComponent, root, 0, (HomeLayoutBinding) DataBindingUtil.bind((View) bindings[1]), (DrawerLayout) bindings[0], (TextRecyclerBaseBinding) DataBindingUtil.bind((View) bindings[2])

        );
        this.drawerLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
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
        requestRebind();
    }
}
