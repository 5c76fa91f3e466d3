/*
 * Wires the search screen's views into FragmentSearchBinding and keeps its own rootLayout field.
 * The views are a toolbar, a divider, the result list, an empty-state image and texts, a group and
 * a progress bar. Construction maps nine slots, passes slots 1 to 8 up, stores slot 0 as the root,
 * tags it and calls invalidateAll. The dirty flag then tracks whether executeBindings has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.buzz.R;

public class SearchBinding extends FragmentSearchBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarSearch, 1);
        sViewsWithIds.put(R.id.horizontalDivider, 2);
        sViewsWithIds.put(R.id.recyclerViewSearchList, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.textView7, 5);
        sViewsWithIds.put(R.id.noResultText, 6);
        sViewsWithIds.put(R.id.group, 7);
        sViewsWithIds.put(R.id.searchProgressBar, 8);
    }

    /**
     * Assigned from slot 0 only after the superclass constructor returns, so it is unset while
     * that constructor runs.
     */
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 (horizontalDivider) and 1 (toolbarSearch) are passed as plain View, so their
        // casts cannot fail. The other casts must match the layout's view types.
        super(bindingComponent, root, 0, (Group) bindings[7], (View) bindings[2], (ImageView) bindings[4], (TextView) bindings[6], (RecyclerView) bindings[3], (ProgressBar) bindings[8], (TextView) bindings[5], (View) bindings[1]

        );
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
        // Runs after the flag is set, so hasPendingBindings stays true until executeBindings
        // clears it.
        requestRebind();
    }
}
