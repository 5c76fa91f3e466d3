/*
 * Holds the home drawer's views for a concrete binding to fill. The two included layouts appear as
 * binding objects, so their inner views are reached through appBarLayout and navHeaderLayout
 * rather than directly.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Views of the home drawer (fragment_parent), all final and set once: the drawer itself and the
 * bindings of the two layouts it includes, the app bar and the navigation header.
 */
public abstract class DrawerLayoutBinding extends ViewDataBinding  {

    public final HomeLayoutBinding appBarLayout;
    public final DrawerLayout drawerLayout;
    public final TextRecyclerBaseBinding navHeaderLayout;

    public DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
, HomeLayoutBinding appBarLayout, DrawerLayout drawerLayout, TextRecyclerBaseBinding navHeaderLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.drawerLayout = drawerLayout;
        this.navHeaderLayout = navHeaderLayout;
    }
}
