/*
 * Wires a dialog's four text views into LayoutCustomDialogBinding and keeps the root
 * ConstraintLayout itself. Construction maps five slots, passes slots 1 to 4 up, stores slot 0 as
 * rootLayout, tags the root and calls invalidateAll. One dirty flag then records whether
 * executeBindings has run since.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltarex.buzz.R;

public class SettingsDialogBinding extends com.raltarex.buzz.databinding.LayoutCustomDialogBinding  {

    /**
     * The four ids fill slots 1 to 4 and slot 0 is the root, so the mapped array has five entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialogHeader, 1);
        sViewsWithIds.put(R.id.change_settings, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.textView6, 4);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public SettingsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SettingsDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first three slots go up in reverse of their map order: slot 3 (cancel), then 2
        // (change_settings), then 1 (dialogHeader). Slot 4 (textView6) comes last.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]

        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called only after rootLayout is assigned and the root is tagged, so every field is set
        // when the rebind is requested.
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
