package app.ui.home;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabTitleBinder implements k.f.b.d.l0.c.b {

    public final String[] titles;

    public TabTitleBinder(String[] titles) {
        this.titles = titles;
    }

    @Override
    public final void a(TabLayout.g tab, int position) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // position must index into titles; otherwise ArrayIndexOutOfBoundsException is thrown.
        tab.a(this.titles[position]);
    }
}
