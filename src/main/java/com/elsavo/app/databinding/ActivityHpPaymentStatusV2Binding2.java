package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_payment_status_v2, as its mapper constructs it (the views of ActivityHpPaymentStatusV2Binding): no variables, nothing bound.
 */
public class ActivityHpPaymentStatusV2Binding2 extends ActivityHpPaymentStatusV2Binding {
    public ActivityHpPaymentStatusV2Binding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
