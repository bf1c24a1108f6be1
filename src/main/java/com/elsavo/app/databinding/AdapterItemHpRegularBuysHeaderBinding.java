package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_regular_buys_header, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpRegularBuysHeaderBinding extends EmptyBindingBase {
    public AdapterItemHpRegularBuysHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
