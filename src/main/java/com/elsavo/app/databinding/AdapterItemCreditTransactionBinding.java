package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_credit_transaction, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemCreditTransactionBinding extends EmptyBindingBase {
    public AdapterItemCreditTransactionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
