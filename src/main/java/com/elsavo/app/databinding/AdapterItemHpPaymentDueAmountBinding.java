package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_payment_due_amount, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpPaymentDueAmountBinding extends EmptyBindingBase {
    public AdapterItemHpPaymentDueAmountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
