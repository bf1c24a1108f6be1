package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_order_success_header, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemOrderSuccessHeaderBinding extends EmptyBindingBase {
    public AdapterItemOrderSuccessHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
