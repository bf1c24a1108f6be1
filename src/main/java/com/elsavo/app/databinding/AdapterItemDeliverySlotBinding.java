package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_delivery_slot, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemDeliverySlotBinding extends EmptyBindingBase {
    public AdapterItemDeliverySlotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
