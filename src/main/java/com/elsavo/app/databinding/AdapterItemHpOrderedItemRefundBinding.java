package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_ordered_item_refund, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpOrderedItemRefundBinding extends EmptyBindingBase {
    public AdapterItemHpOrderedItemRefundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
