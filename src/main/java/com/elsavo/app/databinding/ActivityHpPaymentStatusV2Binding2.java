package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_payment_status_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpPaymentStatusV2Binding2 extends EmptyBindingBase {
    public ActivityHpPaymentStatusV2Binding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
