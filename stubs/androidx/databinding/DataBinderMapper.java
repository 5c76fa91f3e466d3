// Stand-in for AndroidX data binding's DataBinderMapper: maps a layout id (and its root view) to the
// generated binding class. getLayoutId and convertBrIdToString default to "unknown" (0 / null) here,
// for mappers that do not implement them (the data binding adapters library's mapper).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Layout id for a root tag "layout/<name>_0", or 0 if this mapper does not know it. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** Name of a BR id, or null if this mapper does not know it. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the libraries this one depends on; they are asked too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
