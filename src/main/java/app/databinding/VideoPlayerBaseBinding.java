/*
 * Holds final references to a video screen's views: an ad container, the root constraint layout, a
 * player view, a loading progress bar and a toolbar. A subclass constructor supplies them once, in
 * this parameter order. The root layout is kept here rather than in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding  {

    public final FrameLayout adViewContainer;
    public final ConstraintLayout rootLayout;
    public final PlayerView playerView;
    public final ProgressBar progressVideo;
    public final Toolbar toolbar;

    public VideoPlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
, FrameLayout adViewContainer, ConstraintLayout rootLayout, PlayerView playerView, ProgressBar progressVideo, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.progressVideo = progressVideo;
        this.toolbar = toolbar;
    }
}
