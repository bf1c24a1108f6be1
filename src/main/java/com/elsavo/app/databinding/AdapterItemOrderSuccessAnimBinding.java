package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_order_success_anim, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemOrderSuccessAnimBinding extends EmptyBindingBase {
    public AdapterItemOrderSuccessAnimBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
