/*
 * Keeps another package name for the dialog binding type: it adds nothing and forwards its
 * constructor straight to app.databinding's binding.
 */
package com.raltarex.buzz.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * The name HomeFragment uses for the layout_custom_dialog binding; SettingsDialogBinding, which
 * the mapper returns for that layout, extends it.
 */
public abstract class LayoutCustomDialogBinding extends app.databinding.LayoutCustomDialogBinding  {

    public LayoutCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView cancelButton, TextView changeSettingsButton, TextView dialogHeader, TextView descriptionText) {
        // The four TextViews reach the superclass in the same order they arrive.
        super(_bindingComponent, _root, _localFieldCount, cancelButton, changeSettingsButton, dialogHeader, descriptionText);
    }
}
