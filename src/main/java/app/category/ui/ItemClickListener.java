/*
 * Forwards a tap on a category item row to the CategoryClickListener, passing the holder's current
 * view type and the CategoryData captured when the row was bound.
 */
package app.category.ui;

import android.view.View;

import com.raltarex.buzz.data.category.CategoryData;

public final class ItemClickListener implements View.OnClickListener {
    public final CategoryAdapter.ItemHolder holder;
    public final CategoryData data;
    public final CategoryAdapter.CategoryClickListener listener;

    public ItemClickListener(CategoryAdapter.ItemHolder holder,
            CategoryAdapter.CategoryClickListener categoryClickListener, CategoryData categoryData) {
        this.holder = holder;
        this.listener = categoryClickListener;
        this.data = categoryData;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onCategoryClick(this.holder.getItemViewType(), this.data);
    }
}
