/*
 * Holds the home app bar's three views. DrawerLayoutBindingImpl reaches them through its
 * appBarLayout binding, so from the drawer they are appBarLayout.homeViewPager,
 * appBarLayout.tabBar and appBarLayout.toolbar.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the home app bar (app_bar_home): toolbar, tabs and the page pager, all final and set once.
 */
public abstract class HomeLayoutBinding extends ViewDataBinding  {

    public final ViewPager2 homeViewPager;
    public final TabLayout tabBar;
    public final MaterialToolbar toolbar;

    /**
     * Arguments are stored one to one in declaration order.
     */
    public HomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
, ViewPager2 homeViewPager, TabLayout tabBar, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeViewPager = homeViewPager;
        this.tabBar = tabBar;
        this.toolbar = toolbar;
    }
}
