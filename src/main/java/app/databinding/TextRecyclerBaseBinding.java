/*
 * Holds final references to a list and its title text. A subclass constructor assigns them once,
 * passing the RecyclerView before the TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextRecyclerBaseBinding extends ViewDataBinding  {

    public final RecyclerView recyclerView;
    public final TextView titleText;

    public TextRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
