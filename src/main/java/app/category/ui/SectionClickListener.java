/*
 * Forwards a tap on a section row to the listener of the adapter owning the holder, passing the
 * holder's view type and the CategoryData captured at bind time.
 */
package app.category.ui;

import android.view.View;

import com.raltarex.buzz.data.category.CategoryData;

public final class SectionClickListener implements View.OnClickListener {
    public final CategoryAdapter.SectionHolder holder;
    public final CategoryData data;

    public SectionClickListener(CategoryAdapter.SectionHolder holder, CategoryData categoryData) {
        this.holder = holder;
        this.data = categoryData;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter.SectionHolder holder = this.holder;
        holder.adapter.listener.onCategoryClick(holder.getItemViewType(), this.data);
    }
}
