/*
 * Holds final references to a dialog's four text views: cancel, change-settings, a header and a
 * description. A subclass constructor assigns them once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsDialogBaseBinding extends ViewDataBinding  {

    public final TextView cancelButton;
    public final TextView changeSettingsButton;
    public final TextView dialogHeader;
    public final TextView descriptionText;

    /**
     * The views must come in this order: cancel first, then change-settings, header and
     * description.
     */
    public SettingsDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView cancelButton, TextView changeSettingsButton, TextView dialogHeader, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.changeSettingsButton = changeSettingsButton;
        this.dialogHeader = dialogHeader;
        this.descriptionText = descriptionText;
    }
}
