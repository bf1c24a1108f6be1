package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_cart_error_item, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpCartErrorItemBinding extends EmptyBindingBase {
    public AdapterItemHpCartErrorItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
