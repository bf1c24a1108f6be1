package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_payment_details_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpPaymentDetailsV2Binding2 extends EmptyBindingBase {
    public ActivityHpPaymentDetailsV2Binding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
