/*
 * Maps data-binding layout resource ids to binding classes for the module's eleven layouts. A
 * layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local index. The
 * view's tag is then checked against the expected "layout/<name>_0" string before the binding is
 * built. getLayoutId does the reverse lookup from tag to resource id, and collectDependencies
 * supplies the library's base-adapters mapper for layouts this one does not own.
 */
package app.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltarex.buzz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of this module's.
     */
    private static final int LAYOUT_APPBARHOME = 1;

    private static final int LAYOUT_FRAGMENTFAVOURITE = 2;

    private static final int LAYOUT_FRAGMENTHOME = 3;

    private static final int LAYOUT_FRAGMENTPARENT = 4;

    private static final int LAYOUT_FRAGMENTPHOTO = 5;

    private static final int LAYOUT_FRAGMENTPROFILE = 6;

    private static final int LAYOUT_FRAGMENTSEARCH = 7;

    private static final int LAYOUT_FRAGMENTVIDEO = 8;

    private static final int LAYOUT_LAYOUTCUSTOMDIALOG = 9;

    private static final int LAYOUT_LAYOUTERROR = 10;

    private static final int LAYOUT_NAVHEADERHOME = 11;

    /**
     * Initial capacity 11 matches the eleven layouts registered below. A new layout needs a new
     * constant, an entry here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, LAYOUT_APPBARHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite, LAYOUT_FRAGMENTFAVOURITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent, LAYOUT_FRAGMENTPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_dialog, LAYOUT_LAYOUTCUSTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_home, LAYOUT_NAVHEADERHOME);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_home maps to 3 and takes the LAYOUT_FRAGMENTHOME case, while
        // an id this module does not own maps to 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A binding can only be chosen from the root view's tag, so a missing tag throws
            // instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_APPBARHOME: {
                    // Only the "_0" tag is accepted for each layout; any other tag value throws
                    // IllegalArgumentException naming the tag received.
                    if ("layout/app_bar_home_0".equals(tag)) {
                        return new app.databinding.HomeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFAVOURITE: {
                    if ("layout/fragment_favourite_0".equals(tag)) {
                        return new app.databinding.FavouriteLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favourite is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        // Binding class names here do not follow the layout names (fragment_home
                        // builds ListLayoutBindingImpl, fragment_profile builds ProfileBinding),
                        // so the pairing in each case is the one to keep.
                        return new app.databinding.ListLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPARENT: {
                    if ("layout/fragment_parent_0".equals(tag)) {
                        return new app.databinding.DrawerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_parent is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPHOTO: {
                    if ("layout/fragment_photo_0".equals(tag)) {
                        return new app.databinding.PhotoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new app.databinding.ProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new app.databinding.SearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEO: {
                    if ("layout/fragment_video_0".equals(tag)) {
                        return new app.databinding.VideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCUSTOMDIALOG: {
                    if ("layout/layout_custom_dialog_0".equals(tag)) {
                        return new app.databinding.SettingsDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTERROR: {
                    if ("layout/layout_error_0".equals(tag)) {
                        return new app.databinding.ErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
                }
                case  LAYOUT_NAVHEADERHOME: {
                    if ("layout/nav_header_home_0".equals(tag)) {
                        return new app.databinding.TextRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_header_home is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload takes several root views and returns null on every path that does not
        // throw; a null or empty array returns before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single dependency, the data-binding library's base-adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, since InnerBrLookup holds only "_all".
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the mapped id, or gives 0 for an unknown tag; for example,
        // "layout/fragment_video_0" gives R.layout.fragment_video.
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class InnerBrLookup {
        // No layout declares a variable, so only the "_all" entry exists.
        static final SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the view tag string, so the two tables
         * must list the same layouts.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);
        static {
            sKeys.put("layout/app_bar_home_0", R.layout.app_bar_home);
            sKeys.put("layout/fragment_favourite_0", R.layout.fragment_favourite);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_parent_0", R.layout.fragment_parent);
            sKeys.put("layout/fragment_photo_0", R.layout.fragment_photo);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
            sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
            sKeys.put("layout/layout_custom_dialog_0", R.layout.layout_custom_dialog);
            sKeys.put("layout/layout_error_0", R.layout.layout_error);
            sKeys.put("layout/nav_header_home_0", R.layout.nav_header_home);
        }
    }
}
