package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_payment_failed_popup, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpPaymentFailedPopupBindingImpl extends EmptyBindingBase {
    public FragmentHpPaymentFailedPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
