/*
 * Fills PhotoLayoutBinding from fragment_photo by id, registers itself on the root view and marks
 * everything dirty. The later rebind only clears the flag, since there are no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.chrisbanes.photoview.PhotoView;
import com.raltarex.buzz.R;

/**
 * Binds fragment_photo, which has no variables: the root is slot 0, photoView 1, photoProgress 2,
 * toolbar 3 and ad_view_container 4.
 */
public class PhotoLayoutBindingImpl extends PhotoLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow array order starting at 1, and the constructor's indices depend on that
        // order. Any change to the array's order must be matched in the casts below.
        int slot = 1;
        for (int id : new int[] {R.id.photoView, R.id.photoProgress, R.id.toolbar, R.id.ad_view_container}) {
            sViewsWithIds.put(id, slot++);
        }
    }

    /** All bits set until the constructor's invalidateAll(), 1 while a rebind is pending, 0 after. */
    public long dirtyFlags = -1;

    public PhotoLayoutBindingImpl(DataBindingComponent component, View root) {
        // Five slots cover the root plus the four table entries.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private PhotoLayoutBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // views[0] is the root and must be a ConstraintLayout. A view of the wrong type under any
        // mapped id makes its cast throw.
        super(component, root, 0, (FrameLayout) views[4], (ConstraintLayout) views[0],
                (ProgressBar) views[2], (PhotoView) views[1], (Toolbar) views[3]);
        parentLayoutPhoto.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returning inside the lock reads the flag consistently with executeBindings and
        // invalidateAll.
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1; }
        requestRebind();
    }
}
