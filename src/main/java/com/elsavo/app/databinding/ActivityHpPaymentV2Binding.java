package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_payment_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpPaymentV2Binding extends EmptyBindingBase {
    public ActivityHpPaymentV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
