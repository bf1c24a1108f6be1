package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_checkout_delivery_details, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpCheckoutDeliveryDetailsBinding extends EmptyBindingBase {
    public ActivityHpCheckoutDeliveryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
