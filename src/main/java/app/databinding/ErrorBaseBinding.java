/*
 * Holds final references to an error screen's views: a retry button, an image, message text, a
 * group, a progress bar and the root constraint layout. A subclass constructor fills them once,
 * and nothing here reads or changes them later.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorBaseBinding extends ViewDataBinding  {

    public final Button retryButton;
    public final ImageView errorImageView;
    public final TextView errorMessage;
    public final Group layoutGroup;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;

    /**
     * Subclasses must pass the views in this parameter order. ErrorBinding, for example, passes
     * its slot 3 as retryButton and slot 0 as rootLayout.
     */
    public ErrorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
, Button retryButton, ImageView errorImageView, TextView errorMessage, Group layoutGroup, ProgressBar progressBar, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.errorImageView = errorImageView;
        this.errorMessage = errorMessage;
        this.layoutGroup = layoutGroup;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }
}
