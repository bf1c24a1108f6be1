package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_previous_order, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpPreviousOrderBinding extends EmptyBindingBase {
    public AdapterItemHpPreviousOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
