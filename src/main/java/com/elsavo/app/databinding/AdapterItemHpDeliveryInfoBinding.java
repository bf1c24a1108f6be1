package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_delivery_info, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpDeliveryInfoBinding extends EmptyBindingBase {
    public AdapterItemHpDeliveryInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
