package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_outlet_item_contact, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutOutletItemContactBinding extends EmptyBindingBase {
    public LayoutOutletItemContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
