package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_checkout_delivery_product, as its mapper constructs it: no variables, nothing bound.
 */
public class CheckoutDeliveryProductItemBinding extends EmptyBindingBase {
    public CheckoutDeliveryProductItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
