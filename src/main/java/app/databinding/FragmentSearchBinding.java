/*
 * Holds the search screen's views: the results list, a progress bar, a no-results text and a
 * group. horizontalDivider and toolbarSearch are typed as plain View, so callers that need widget
 * methods must cast them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the search screen (fragment_search), all final and set once. SearchBinding passes
 * them in this parameter order.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding  {

    public final Group group;
    public final View horizontalDivider;
    public final ImageView imageView2;
    public final TextView noResultText;
    public final RecyclerView recyclerViewSearchList;
    public final ProgressBar searchProgressBar;
    public final TextView textView7;
    public final View toolbarSearch;

    /**
     * Views are taken by position. horizontalDivider and toolbarSearch share the View type, so
     * swapping them compiles but mixes them up.
     */
    public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
, Group group, View horizontalDivider, ImageView imageView2, TextView noResultText, RecyclerView recyclerViewSearchList, ProgressBar searchProgressBar, TextView textView7, View toolbarSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.horizontalDivider = horizontalDivider;
        this.imageView2 = imageView2;
        this.noResultText = noResultText;
        this.recyclerViewSearchList = recyclerViewSearchList;
        this.searchProgressBar = searchProgressBar;
        this.textView7 = textView7;
        this.toolbarSearch = toolbarSearch;
    }
}
