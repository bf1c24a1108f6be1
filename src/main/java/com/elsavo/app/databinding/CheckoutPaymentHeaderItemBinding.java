package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_checkout_payment_header, as its mapper constructs it: no variables, nothing bound.
 */
public class CheckoutPaymentHeaderItemBinding extends EmptyBindingBase {
    public CheckoutPaymentHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
