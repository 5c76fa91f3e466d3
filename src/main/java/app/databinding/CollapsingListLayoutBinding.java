/*
 * Extends the profile binding with one extra field, coordinatorLayout, so code that expects a
 * collapsing list binding gets the same views as fragment_profile. Every view argument goes
 * straight to FragmentProfileBinding in the same order, and nothing else is bound or observed
 * here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The collapsing profile list that ProfileBinding extends; it is a FragmentProfileBinding, so
 * ProfileFragment can use the binding the mapper returns for fragment_profile.
 */
public abstract class CollapsingListLayoutBinding extends FragmentProfileBinding  {

    /** The root view, the same view as profileFragmentContainer. */
    public final CoordinatorLayout coordinatorLayout;

    /**
     * The argument order must match FragmentProfileBinding's constructor exactly. Many
     * neighbouring arguments share a type, so a swap such as awardsCount with commentsCount still
     * compiles but fills the wrong field.
     */
    public CollapsingListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
, FrameLayout adViewContainer, AppBarLayout appBarLayout, TextView awardsCount, TextView awardsTitle, FrameLayout blurLayout, TextView commentsCount, TextView commentsTitle, ImageView errorImageView, TextView errorMsg, TextView postCount, TextView postTitle, CoordinatorLayout profileFragmentContainer, AppCompatImageView profileImage, TextView profileTitle, RecyclerView recyclerView, ConstraintLayout refreshLayoutHome, Button retryButton, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount, adViewContainer, appBarLayout, awardsCount, awardsTitle, blurLayout, commentsCount, commentsTitle, errorImageView, errorMsg, postCount, postTitle, profileFragmentContainer, profileImage, profileTitle, recyclerView, refreshLayoutHome, retryButton, swipeRefresh, toolbar, toolbarLayout);
        // Assigned after super, so it always refers to the view already stored in
        // profileFragmentContainer.
        this.coordinatorLayout = profileFragmentContainer;
    }
}
