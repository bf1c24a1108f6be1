package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/adapter_item_credit_payment_option, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemCreditPaymentOptionBinding extends EmptyBindingBase {
    public AdapterItemCreditPaymentOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
