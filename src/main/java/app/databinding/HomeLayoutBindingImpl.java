/*
 * Maps app_bar_home's toolbar, tabs and pager to slots, passes them to HomeLayoutBinding, and
 * keeps the CoordinatorLayout root as rootLayout. Apart from the views, the only state is a
 * pending-rebind flag, changed only under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.raltarex.buzz.R;

/**
 * Binds app_bar_home, which has no variables. Included by fragment_parent as appBarLayout.
 */
public class HomeLayoutBindingImpl extends HomeLayoutBinding  {

    /**
     * The constructor reads these slot numbers as indices: toolbar is 1, tabBar 2, homeViewPager
     * 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabBar, 2);
        sViewsWithIds.put(R.id.homeViewPager, 3);
    }

    public final CoordinatorLayout rootLayout;
    /**
     * Nonzero from the start, so hasPendingBindings is true until executeBindings first runs.
     */
    public long dirtyFlags = -1;

    public HomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: 1 through 3 from the table, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in reverse slot order, because the base class takes homeViewPager, tabBar and
        // toolbar alphabetically.
        super(bindingComponent, root, 0, (ViewPager2) bindings[3], (TabLayout) bindings[2], (MaterialToolbar) bindings[1]

        );
        // The root of app_bar_home must be a CoordinatorLayout, or this cast throws.
        this.rootLayout = (CoordinatorLayout) bindings[0];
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
