/*
 * Hierarchy listener that turns on adjustViewBounds for each ImageView added to the watched
 * ViewGroup, so the image view resizes to keep its drawable's aspect ratio; other children and
 * removals are left untouched.
 */
package app.post.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewAdded(View view, View view2) {
        Intrinsics.checkParameterIsNotNull(view, "parent");
        Intrinsics.checkParameterIsNotNull(view2, "child");
        if (view2 instanceof ImageView) {
            ((ImageView) view2).setAdjustViewBounds(true);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewRemoved(View view, View view2) {
        Intrinsics.checkParameterIsNotNull(view, "parent");
        Intrinsics.checkParameterIsNotNull(view2, "child");
    }
}
