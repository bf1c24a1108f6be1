package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_outlet_item, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutOutletItemBinding extends EmptyBindingBase {
    public LayoutOutletItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
