package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_order_delivery_status_aero_bar, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewOrderDeliveryStatusAeroBarBinding extends EmptyBindingBase {
    public ViewOrderDeliveryStatusAeroBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
