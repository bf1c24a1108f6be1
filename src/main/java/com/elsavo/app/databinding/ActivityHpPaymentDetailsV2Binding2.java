package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_payment_details_v2, as its mapper constructs it (the views of ActivityHpPaymentDetailsV2Binding): no variables, nothing bound.
 */
public class ActivityHpPaymentDetailsV2Binding2 extends ActivityHpPaymentDetailsV2Binding {
    public ActivityHpPaymentDetailsV2Binding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
