/*
 * Supplies a fixed number of pages to a ViewPager2, each a new HomeFragment whose arguments carry
 * its position under "current_tab". The page count is final and set once in the constructor, so
 * the number of pages can only change by building a new adapter.
 */
package app.category.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SectionPagerAdapter extends FragmentStateAdapter {

    public final FragmentActivity activity;
    public final int itemCount;

    public SectionPagerAdapter(FragmentActivity activity, int itemCount) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Each page is a feed fragment told its tab index through the "current_tab" argument.
     */
    @Override
    public Fragment createFragment(int position) {
        HomeFragment fragment = new HomeFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("current_tab", position);
        fragment.setArguments(arguments);
        return fragment;
    }
}
