package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_checkout_payment, as its mapper constructs it: the views of [CheckoutPaymentBinding];
 * no variables.
 */
public class ActivityHpCheckoutPaymentBinding extends CheckoutPaymentBinding {
    public ActivityHpCheckoutPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
