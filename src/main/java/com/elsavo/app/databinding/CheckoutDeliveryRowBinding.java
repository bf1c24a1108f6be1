package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_checkout_delivery_item, as its mapper constructs it: no variables, nothing bound.
 */
public class CheckoutDeliveryRowBinding extends EmptyBindingBase {
    public CheckoutDeliveryRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
