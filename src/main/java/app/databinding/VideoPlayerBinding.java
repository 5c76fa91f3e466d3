/*
 * Wires the video screen's views into VideoPlayerBaseBinding and binds no variables. Construction
 * maps five slots, passes them up in the superclass order, clears the root's plain tag, stores
 * itself on the root under a separate key and calls invalidateAll. One dirty flag then tracks
 * whether executeBindings has run since.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltarex.buzz.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerBinding extends VideoPlayerBaseBinding  {

    /**
     * The four ids use slots 1 to 4 and slot 0 is the root, which gives the array size of five.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.progress_video, 3);
        sViewsWithIds.put(R.id.ad_view_container, 4);
    }

    public long dirtyFlags = -1;

    public VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (ad_view_container) goes first and slot 0 second, matching the superclass
        // parameter order rather than slot order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (ConstraintLayout) bindings[0], (PlayerView) bindings[2], (ProgressBar) bindings[3], (Toolbar) bindings[1]

        );
        this.rootLayout.setTag(null);
        // Stored under its own key so the binding can be found from the root view later.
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
