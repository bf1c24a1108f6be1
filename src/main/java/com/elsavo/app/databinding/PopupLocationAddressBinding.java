package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/popup_location_address, as its mapper constructs it: no variables, nothing bound.
 */
public class PopupLocationAddressBinding extends EmptyBindingBase {
    public PopupLocationAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
