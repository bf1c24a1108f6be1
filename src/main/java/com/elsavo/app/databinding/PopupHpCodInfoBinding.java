package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/popup_hp_cod_info, as its mapper constructs it: no variables, nothing bound.
 */
public class PopupHpCodInfoBinding extends EmptyBindingBase {
    public PopupHpCodInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
