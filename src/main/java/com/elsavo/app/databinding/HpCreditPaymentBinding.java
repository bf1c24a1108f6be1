package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hpcredit_payment, as its mapper constructs it: no variables, nothing bound.
 */
public class HpCreditPaymentBinding extends EmptyBindingBase {
    public HpCreditPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
