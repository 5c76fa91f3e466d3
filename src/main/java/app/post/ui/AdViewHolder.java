package app.post.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import k.f.b.c.a.t.j_2;

import p.q.c.Intrinsics;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Starts as an empty list, never null, while adView stays null until it is assigned.
     */
    public ArrayList<j_2> nativeAds = new ArrayList<>();
    public UnifiedNativeAdView adView;

    public AdViewHolder(View view) {
        super(view);
        Intrinsics.f(view, "itemView");
    }
}
