package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_placed_order_header_item, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterPlacedOrderHeaderItemBinding extends EmptyBindingBase {
    public AdapterPlacedOrderHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
