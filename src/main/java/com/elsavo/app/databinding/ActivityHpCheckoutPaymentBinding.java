package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_checkout_payment, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpCheckoutPaymentBinding extends EmptyBindingBase {
    public ActivityHpCheckoutPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
