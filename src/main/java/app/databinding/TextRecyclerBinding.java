/*
 * Wires a title-and-list layout into TextRecyclerBaseBinding and keeps the root ConstraintLayout
 * itself. Construction maps three slots, passes the list and title up, stores slot 0 as
 * rootLayout, tags the root and calls invalidateAll. executeBindings clears the single dirty flag
 * that hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.buzz.R;

public class TextRecyclerBinding extends TextRecyclerBaseBinding  {

    /**
     * textView takes slot 1, recyclerView takes slot 2 and slot 0 is the root, so mapBindings
     * builds a three-entry array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Begins at -1, so the binding reads as pending until the first executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public TextRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TextRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the superclass expects the RecyclerView before the title
        // TextView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1]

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
        requestRebind();
    }
}
