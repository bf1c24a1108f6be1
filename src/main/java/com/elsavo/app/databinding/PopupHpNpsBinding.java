package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/popup_hp_nps, as its mapper constructs it: no variables, nothing bound.
 */
public class PopupHpNpsBinding extends EmptyBindingBase {
    public PopupHpNpsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
