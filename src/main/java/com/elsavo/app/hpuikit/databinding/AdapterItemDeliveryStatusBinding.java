package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/adapter_item_delivery_status, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemDeliveryStatusBinding extends EmptyBindingBase {
    public AdapterItemDeliveryStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
