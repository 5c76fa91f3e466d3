/*
 * Holds the profile screen's views. These are a collapsing app bar with toolbar, image and title;
 * count and title pairs for posts, comments and awards; a refreshable list; an error area with
 * image, message and retry button; and an ad container. Subclasses pass all twenty views to the
 * constructor, which stores each in the field of the same name. Nothing else is held or observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the profile screen (fragment_profile), all final and set once, in alphabetical
 * order. ProfileBinding builds it through CollapsingListLayoutBinding.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding  {

    public final FrameLayout adViewContainer;
    public final AppBarLayout appBarLayout;
    public final TextView awardsCount;
    public final TextView awardsTitle;
    public final FrameLayout blurLayout;
    public final TextView commentsCount;
    public final TextView commentsTitle;
    public final ImageView errorImageView;
    public final TextView errorMsg;
    public final TextView postCount;
    public final TextView postTitle;
    public final CoordinatorLayout profileFragmentContainer;
    public final AppCompatImageView profileImage;
    public final TextView profileTitle;
    public final RecyclerView recyclerView;
    public final ConstraintLayout refreshLayoutHome;
    public final Button retryButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Parameters mirror the field order. Most neighbours are TextViews, so a swapped pair such as
     * postCount and postTitle compiles but shows text in the wrong place. Subclasses must keep
     * this order exactly.
     */
    public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
, FrameLayout adViewContainer, AppBarLayout appBarLayout, TextView awardsCount, TextView awardsTitle, FrameLayout blurLayout, TextView commentsCount, TextView commentsTitle, ImageView errorImageView, TextView errorMsg, TextView postCount, TextView postTitle, CoordinatorLayout profileFragmentContainer, AppCompatImageView profileImage, TextView profileTitle, RecyclerView recyclerView, ConstraintLayout refreshLayoutHome, Button retryButton, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.appBarLayout = appBarLayout;
        this.awardsCount = awardsCount;
        this.awardsTitle = awardsTitle;
        this.blurLayout = blurLayout;
        this.commentsCount = commentsCount;
        this.commentsTitle = commentsTitle;
        this.errorImageView = errorImageView;
        this.errorMsg = errorMsg;
        this.postCount = postCount;
        this.postTitle = postTitle;
        // This is the CoordinatorLayout that CollapsingListLayoutBinding also exposes as
        // coordinatorLayout.
        this.profileFragmentContainer = profileFragmentContainer;
        // An AppCompatImageView is an ImageView, so the ImageView loadImage extensions apply to it
        // directly.
        this.profileImage = profileImage;
        this.profileTitle = profileTitle;
        this.recyclerView = recyclerView;
        this.refreshLayoutHome = refreshLayoutHome;
        this.retryButton = retryButton;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }
}
