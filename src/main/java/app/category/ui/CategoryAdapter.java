/*
 * Feeds a RecyclerView from a list of CategoryData, where each item's getType() picks one of four
 * row kinds: header, category item, section or divider. getItemViewType reports that type,
 * onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder fills
 * section, item and header rows from dataSet at the bound position; divider rows are inflated but
 * never filled. Taps on section and item rows go through SectionClickListener and
 * ItemClickListener to the CategoryClickListener given to the constructor. dataSet is a public
 * field read on every call, so the usual RecyclerView notify calls must follow any change to it.
 */
package app.category.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.buzz.R;
import com.raltarex.buzz.data.category.CategoryData;

import app.core.CoreExtensionsKt;
import app.main.ViewIds;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type numbers that CategoryData.getType() has to return; any other value makes
     * onCreateViewHolder throw a ClassCastException.
     */
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_ITEM = 1;
    private final int VIEW_TYPE_SECTION = 2;
    private final int VIEW_TYPE_DIVIDER = 3;

    /*
    HeaderHolder for header section
     */
    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the header row; its only bound content is the logo image loaded in
         * onBindViewHolder.
         */
        public HeaderHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    /*
    SectionHolder for section items
     */
    public final class SectionHolder extends RecyclerView.ViewHolder {
        /**
         * Same view as itemView, kept as a field for the child lookups in onBindViewHolder.
         */
        public View rootView;
        // Owning adapter, read by SectionClickListener
        final CategoryAdapter adapter = CategoryAdapter.this;

        public SectionHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            rootView = view;
        }
    }

    /*
    ItemHolder for category list items
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public ItemHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            rootView = view;
        }
    }

    /*
    DividerHolder for divider rows
     */
    public static final class DividerHolder extends RecyclerView.ViewHolder {
        /**
         * Divider rows carry no data, and onBindViewHolder leaves them untouched.
         */
        public DividerHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    public interface CategoryClickListener {
        /**
         * Both row listeners pass the view type of the tapped row, not its adapter position,
         * together with the CategoryData bound to that row.
         */
        void onCategoryClick(int i, CategoryData categoryData);
    }

    /**
     * Used to resolve section icon drawables, reached from SectionHolder through its adapter
     * field.
     */
    public final Context context;
    public final CategoryClickListener listener;
    /**
     * The constructor stores the caller's list itself, so changes made through either reference
     * reach the adapter.
     */
    public ArrayList<CategoryData> dataSet;

    /**
     * Return the view type of the item at the given position.
     */
    @Override
    public int getItemViewType(int i) {
        // Throws IndexOutOfBoundsException for a position outside dataSet, since it is a plain
        // ArrayList lookup.
        return dataSet.get(i).getType();
    }

    /**
     * @param dataSet ArrayList<CategoryData> containing category and its data.
     */
    public CategoryAdapter(Context context, CategoryClickListener listener, ArrayList<CategoryData> dataSet) {
        super();
        // All three arguments are required; a null throws before any field is set.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(dataSet, "dataSet");

        this.context = context;
        this.listener = listener;
        this.dataSet = dataSet;
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        // The nested checks map the view type to a layout: 0 header, 1 item, 2 section, 3 divider.
        // Each layout is inflated with attachToRoot false because the RecyclerView attaches the
        // row itself.
        if (i != VIEW_TYPE_HEADER) {
            if (i != VIEW_TYPE_ITEM) {
                if (i != VIEW_TYPE_SECTION) {
                    if (i != VIEW_TYPE_DIVIDER) {
                        throw new ClassCastException("Unknown viewType " + i);
                    } else {
                        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.divider_view_category, parent, false);
                        // Throws if inflation returned null, so a holder is never built around a
                        // missing view.
                        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026_category, parent, false)");
                        return new DividerHolder(inflate);
                    }
                } else {
                    View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_view_category, parent, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate2, "LayoutInflater.from(pare\u2026_category, parent, false)");
                    return new SectionHolder(inflate2);
                }
            } else {
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_category, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(inflate3, "LayoutInflater.from(pare\u2026_category, parent, false)");
                return new ItemHolder(inflate3);
            }
        } else {
            View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_view_category, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate4, "LayoutInflater.from(pare\u2026_category, parent, false)");
            return new HeaderHolder(inflate4);
        }
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Starts null so that a section without an icon has its image cleared instead of keeping
        // the one from a recycled row.
        Drawable drawable = null;
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        // Branches on the holder class, which onCreateViewHolder chose from the same view type, so
        // the data at i matches the row kind.
        if (holder instanceof CategoryAdapter.SectionHolder) {
            CategoryData categoryData = dataSet.get(i);
            Intrinsics.checkExpressionValueIsNotNull(categoryData, "dataSet[position]");
            SectionHolder sectionHolder = (SectionHolder) holder;
            Intrinsics.checkParameterIsNotNull(categoryData, "data");
            // A recycled holder first gets the icon's own zero padding back.
            ((ImageView) sectionHolder.rootView.findViewById(ViewIds.sectionIcon)).setPadding(0, 0, 0, 0);
            // Only the section whose display name equals this fixed string gets 20 pixels of
            // padding on every side, which shrinks its icon inside the same bounds.
            if (Intrinsics.areEqual("Our Instagram", categoryData.getDisplayName())) {
                ((ImageView) sectionHolder.rootView.findViewById(ViewIds.sectionIcon)).setPadding(20, 20, 20, 20);
            }
            TextView titleView = (TextView) sectionHolder.rootView.findViewById(ViewIds.sectionTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "view.sectionTitle");
            titleView.setText(categoryData.getDisplayName());
            ImageView iconView = (ImageView) sectionHolder.rootView.findViewById(ViewIds.sectionIcon);
            // getIcon() holds a drawable resource id or null; the id is resolved against the
            // adapter's context.
            Number icon = categoryData.getIcon();
            if (icon != null) {
                int intValue = icon.intValue();
                drawable = ContextCompat.getDrawable(sectionHolder.adapter.context, intValue);
            }
            iconView.setImageDrawable(drawable);
            // The click listener goes on the settingsLayout child rather than on itemView; a fresh
            // listener on each bind keeps it tied to the data now shown.
            View itemView = sectionHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ((ConstraintLayout) itemView.findViewById(ViewIds.settingsLayout))
                    .setOnClickListener(new SectionClickListener(sectionHolder, categoryData));
        } else if (holder instanceof CategoryAdapter.ItemHolder) {
            CategoryData categoryData2 = dataSet.get(i);
            Intrinsics.checkExpressionValueIsNotNull(categoryData2, "dataSet[position]");
            ItemHolder itemHolder = (ItemHolder) holder;
            CategoryClickListener clickListener = this.listener;
            Intrinsics.checkParameterIsNotNull(categoryData2, "data");
            Intrinsics.checkParameterIsNotNull(clickListener, "listener");
            TextView nameView = (TextView) itemHolder.rootView.findViewById(ViewIds.textSubreddit);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "view.textSubreddit");
            nameView.setText(categoryData2.getDisplayName());
            // A row named exactly GIF shows a drawable bundled with the app; every other row loads
            // its icon from getIconUrl().
            if (Intrinsics.areEqual("GIF", categoryData2.getDisplayName())) {
                ImageView imageView = (ImageView) itemHolder.rootView.findViewById(ViewIds.circleImageView);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "view.circleImageView");
                CoreExtensionsKt.loadImage(imageView, R.drawable.gif);
            } else {
                ImageView imageView = (ImageView) itemHolder.rootView.findViewById(ViewIds.circleImageView);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "view.circleImageView");
                CoreExtensionsKt.loadImage(imageView, categoryData2.getIconUrl());
            }
            TextView labelView;
            int visibility;
            // GONE rather than INVISIBLE, so rows without the tag keep no room for the label; both
            // branches set it because holders are reused.
            if (categoryData2.getNewTag()) {
                labelView = (TextView) itemHolder.rootView.findViewById(ViewIds.labelNew);
                Intrinsics.checkExpressionValueIsNotNull(labelView, "view.labelNew");
                visibility = View.VISIBLE;
            } else {
                labelView = (TextView) itemHolder.rootView.findViewById(ViewIds.labelNew);
                Intrinsics.checkExpressionValueIsNotNull(labelView, "view.labelNew");
                visibility = View.GONE;
            }
            labelView.setVisibility(visibility);
            // Here the whole row takes the click, unlike section rows.
            itemHolder.itemView.setOnClickListener(new ItemClickListener(itemHolder, clickListener, categoryData2));
        } else if (holder instanceof CategoryAdapter.HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            View view = headerHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // The header shows the round launcher icon, loaded again on each bind.
            ImageView imageView = (ImageView) view.findViewById(ViewIds.appLogoView);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.appLogoView");
            CoreExtensionsKt.loadImage(imageView, R.mipmap.ic_launcher_round);
        }
    }

    /**
     * Return the size of your dataSet (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        // The row count follows dataSet, so every index from 0 to size - 1 is a valid position for
        // the methods above.
        return dataSet.size();
    }
}
