/*
 * Tracks the app bar's vertical offset and shows the toolbar title only while the bar is fully
 * collapsed. The total scroll range is read on the first callback and cached in a shared IntRef
 * that starts at -1. A shared BooleanRef records whether the last title shown was the collapsed
 * one. Because the refs come from the caller, their state outlives a single callback and can be
 * shared with that caller.
 */
package app.profile.ui;

import android.content.res.Resources;

import com.raltarex.buzz.R;
import com.raltarex.buzz.data.post.User;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlin.jvm.internal.Ref;

/**
 * Shows the user's name as the toolbar title only while the app bar is fully collapsed.
 */
public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ProfileFragment fragment;
    /**
     * -1 means not measured yet; it is replaced on the first callback.
     */
    public final Ref.IntRef scrollRange;
    /**
     * True while the collapsed title is showing, so the expanded title is reset only once per
     * collapse.
     */
    public final Ref.BooleanRef wasCollapsed;

    public ToolbarOffsetListener(ProfileFragment fragment, Ref.IntRef scrollRange, Ref.BooleanRef wasCollapsed) {
        this.fragment = fragment;
        this.scrollRange = scrollRange;
        this.wasCollapsed = wasCollapsed;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Ref.IntRef range = this.scrollRange;
        // The range is measured once and not re-read if the layout changes later.
        if (range.element == -1) {
            Integer totalScrollRange = appBarLayout.getTotalScrollRange();
            if (totalScrollRange != null) {
                range.element = totalScrollRange.intValue();
            } else {
                throw new NullPointerException();
            }
        }
        // Offsets are zero or negative, e.g. with a range of 300, an offset of -300 sums to 0 and
        // the bar is fully collapsed.
        if (this.scrollRange.element + i == 0) {
            CollapsingToolbarLayout collapsingToolbarLayout = this.fragment.getBinding().toolbarLayout;
            User user = this.fragment.user;
            String name;
            // Falls back to the fragment's userName when user info hasn't arrived yet or has no
            // name.
            if (user == null || (name = user.getName()) == null) {
                name = this.fragment.userName;
            }
            collapsingToolbarLayout.setTitle(name);
            CollapsingToolbarLayout collapsingToolbarLayout2 = this.fragment.getBinding().toolbarLayout;
            Resources resources = this.fragment.getResources();
            collapsingToolbarLayout2.setCollapsedTitleTextColor(resources.getColor(R.color.colorToolbarText));
            this.wasCollapsed.element = true;
        } else if (this.wasCollapsed.element) {
            CollapsingToolbarLayout collapsingToolbarLayout3 = this.fragment.getBinding().toolbarLayout;
            collapsingToolbarLayout3.setTitle(" ");
            this.wasCollapsed.element = false;
        }
    }
}
