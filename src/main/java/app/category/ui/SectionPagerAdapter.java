package app.category.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import j.p.d.FragmentActivity;

import p.q.c.Intrinsics;

public final class SectionPagerAdapter extends FragmentStateAdapter {

    public final FragmentActivity activity;
    /**
     * The page count is fixed when the adapter is built, so a different count needs a new adapter.
     */
    public final int itemCount;

    public SectionPagerAdapter(FragmentActivity activity, int itemCount) {
        super(activity);
        Intrinsics.f(activity, "activity");
        this.activity = activity;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
