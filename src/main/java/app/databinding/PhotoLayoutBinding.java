/*
 * Holds the photo screen's views: a PhotoView for the picture, a progress bar for loading, a
 * toolbar and an ad container. The fields are final, so a binding always refers to the views given
 * at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Views of the photo screen (fragment_photo), all final and set once, in alphabetical order.
 * parentLayoutPhoto is the root.
 */
public abstract class PhotoLayoutBinding extends ViewDataBinding  {

    public final FrameLayout adViewContainer;
    public final ConstraintLayout parentLayoutPhoto;
    public final ProgressBar photoProgress;
    public final PhotoView photoView;
    public final Toolbar toolbar;

    /**
     * PhotoLayoutBindingImpl passes slots 4, 0, 2, 1 and 3 to match this alphabetical parameter
     * order.
     */
    public PhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
, FrameLayout adViewContainer, ConstraintLayout parentLayoutPhoto, ProgressBar photoProgress, PhotoView photoView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.parentLayoutPhoto = parentLayoutPhoto;
        this.photoProgress = photoProgress;
        this.photoView = photoView;
        this.toolbar = toolbar;
    }
}
