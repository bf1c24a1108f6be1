package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_credit_no_transactions, as its mapper constructs it: no variables, nothing bound.
 */
public class CreditNoTransactionsItemBinding extends EmptyBindingBase {
    public CreditNoTransactionsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
