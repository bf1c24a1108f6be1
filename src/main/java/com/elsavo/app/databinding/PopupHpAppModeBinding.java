package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/popup_hp_app_mode, as its mapper constructs it: no variables, nothing bound.
 */
public class PopupHpAppModeBinding extends EmptyBindingBase {
    public PopupHpAppModeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
