/*
 * Wires the error layout's views into ErrorBaseBinding and tracks one dirty flag, because the
 * layout binds no variables. The constructor maps the view tree, passes the typed views up, tags
 * the root and calls invalidateAll. executeBindings later clears the flag that hasPendingBindings
 * checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.raltarex.buzz.R;

public class ErrorBinding extends ErrorBaseBinding  {

    /**
     * Id-to-slot map for mapBindings. The five ids use slots 1 to 5 and slot 0 is left for the
     * root, which is why the array size is six.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.errorImageView, 1);
        sViewsWithIds.put(R.id.errorMsg, 2);
        sViewsWithIds.put(R.id.btn_retry, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.layout_group, 5);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending from the start.
     * invalidateAll then sets it to 1 and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public ErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 3 (btn_retry)
        // becomes retryButton and slot 0 becomes rootLayout.
        super(bindingComponent, root, 0, (Button) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (Group) bindings[5], (ProgressBar) bindings[4], (ConstraintLayout) bindings[0]

        );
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
