/*
 * Starts the home activity under Robolectric and checks that its window holds a toolbar and a tab
 * strip with exactly three tabs, titled Featured, Recent and Popular in that order.
 */
package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeScreenShowsToolbarAndThreeTabs() {
        View root = TestHost.startHome().get().getWindow().getDecorView();
        assertNotNull(TestHost.find(root, Toolbar.class));
        TabLayout tabs = TestHost.find(root, TabLayout.class);
        assertNotNull(tabs);
        assertEquals(3, tabs.getTabCount());
        // getText returns a CharSequence, so it is turned into a String before comparing.
        assertEquals("Featured", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Recent", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("Popular", String.valueOf(tabs.getTabAt(2).getText()));
    }
}
