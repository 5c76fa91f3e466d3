/*
 * Row holder for native ads; it carries a list of ads, starting empty, and an ad view, starting
 * null, both public for the binding code to fill.
 */
package app.post.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public ArrayList<UnifiedNativeAd> adsList = new ArrayList<>();
    public UnifiedNativeAdView adView;

    public AdViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
}
