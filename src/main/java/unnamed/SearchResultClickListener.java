/*
 * Passes the clicked view and a stored search result to a SearchAdapter item-click listener; modes
 * 0 and 1 behave the same. The constructor takes the mode, then the listener, then the result, and
 * swapping the last two makes the casts fail on click.
 */
package unnamed;

import android.view.View;

import app.search.adapter.SearchAdapter;

import com.raltarex.buzz.data.post.PostSearchApi;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultClickListener implements View.OnClickListener {
    public final Object result;
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // The clicked view must not be null; otherwise the check throws before the listener is
            // called.
            case 0: Intrinsics.checkExpressionValueIsNotNull(view, "it");
                ((SearchAdapter.OnItemClickListener) target).onItemClick(view, (PostSearchApi.Data.Children.PostSearch) result);
                break;
            case 1: Intrinsics.checkExpressionValueIsNotNull(view, "it");
                ((SearchAdapter.OnItemClickListener) target).onItemClick(view, (PostSearchApi.Data.Children.PostSearch) result);
                break;
            // Any mode other than 0 or 1 throws a NullPointerException on click.
            default: throw null;
        }
    }

    public SearchResultClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.result = obj2;
    }
}
