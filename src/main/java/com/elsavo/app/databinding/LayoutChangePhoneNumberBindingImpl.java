package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_change_phone_number, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutChangePhoneNumberBindingImpl extends EmptyBindingBase {
    public LayoutChangePhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
