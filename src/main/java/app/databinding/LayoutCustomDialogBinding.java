/*
 * Adds nothing to SettingsDialogBaseBinding. The constructor forwards the header, the description
 * and both button texts in the base class's order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * The name ProfileFragment uses for the layout_custom_dialog binding; the views are those of
 * SettingsDialogBaseBinding.
 */
public abstract class LayoutCustomDialogBinding extends SettingsDialogBaseBinding  {

    public LayoutCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView cancelButton, TextView changeSettingsButton, TextView dialogHeader, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount, cancelButton, changeSettingsButton, dialogHeader, descriptionText);
    }
}
