package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/pop_up_hp_confirmation, as its mapper constructs it: no variables, nothing bound.
 */
public class PopUpHpConfirmationBinding extends EmptyBindingBase {
    public PopUpHpConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
