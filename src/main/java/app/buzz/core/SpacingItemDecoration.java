/*
 * RecyclerView decoration that gives every item fixed left, top and right offsets, and adds the
 * bottom offset to the last adapter position only.
 */
package app.buzz.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    int position = parent.getChildAdapterPosition(view);
    RecyclerView.Adapter adapter = parent.getAdapter();
    // Only the last item gets the bottom spacing
    if (adapter != null) {
      // Example: with 5 items only position 4 gets the bottom offset, and other items keep
      // outRect.bottom as passed in. With no adapter, no item gets it.
      if (position == adapter.getItemCount() - 1) {
        outRect.bottom = this.bottom;
      }
    }

    outRect.left = this.left;
    outRect.top = this.top;
    outRect.right = this.right;
  }

  public SpacingItemDecoration(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
}
