/*
 * Holds a feed page's views: the list with its pull-to-refresh wrapper, a shimmer placeholder, and
 * an error area with a message and a retry button. The root CoordinatorLayout is held as
 * parentLayout. The fields are final, so a binding keeps the views it was built with.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of a feed page (fragment_home), all final and set once, in alphabetical order.
 * ListLayoutBindingImpl fills them.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding  {

    public final FrameLayout blurLayout;
    public final TextView errorMsg;
    public final CoordinatorLayout parentLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout refreshLayoutHome;
    public final Button retryButton;
    public final ShimmerFrameLayout shimmerContainer;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * ListLayoutBindingImpl passes slots 7, 5, 0, 3, 4, 6, 1, 2 in exactly this sequence.
     * retryButton is typed Button, so whatever view a subclass passes there must be a Button.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
, FrameLayout blurLayout, TextView errorMsg, CoordinatorLayout parentLayout, RecyclerView recyclerView, ConstraintLayout refreshLayoutHome, Button retryButton, ShimmerFrameLayout shimmerContainer, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurLayout = blurLayout;
        this.errorMsg = errorMsg;
        this.parentLayout = parentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayoutHome = refreshLayoutHome;
        this.retryButton = retryButton;
        this.shimmerContainer = shimmerContainer;
        this.swipeRefresh = swipeRefresh;
    }
}
