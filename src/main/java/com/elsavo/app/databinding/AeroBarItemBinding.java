package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_aero_bar, as its mapper constructs it: no variables, nothing bound.
 */
public class AeroBarItemBinding extends EmptyBindingBase {
    public AeroBarItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
