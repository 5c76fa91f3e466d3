package com.raltarex.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import androidx.startup.InitializationProvider;

import com.raltarex.buzz.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeScreenShowsToolbarAndThreeTabs() {
        // The host starts the providers the manifest declares (here: WorkManager's initializer).
        Robolectric.setupContentProvider(InitializationProvider.class, "com.raltarex.buzz.androidx-startup");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        assertNotNull(find(root, Toolbar.class));
        TabLayout tabs = find(root, TabLayout.class);
        assertNotNull(tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Featured", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Recent", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("Popular", String.valueOf(tabs.getTabAt(2).getText()));
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
