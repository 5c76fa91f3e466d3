package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.github.chrisbanes.photoview.PhotoView;
import com.raltarex.buzz.R;

/**
 * Binds fragment_photo, which has no variables.
 */
public class PhotoLayoutBindingImpl extends PhotoLayoutBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.photoView, 1);
        sViewsWithIds.put(R.id.photoProgress, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ad_view_container, 4);
    }

    public long dirtyFlags = -1;

    public PhotoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: 1 through 4 from the table, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PhotoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (ConstraintLayout) bindings[0], (ProgressBar) bindings[2], (PhotoView) bindings[1], (Toolbar) bindings[3]

        );
        this.parentLayoutPhoto.setTag(null);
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
