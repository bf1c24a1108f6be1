package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_checkout_delivery_package, as its mapper constructs it: no variables, nothing bound.
 */
public class CheckoutDeliveryPackageItemBinding extends EmptyBindingBase {
    public CheckoutDeliveryPackageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
