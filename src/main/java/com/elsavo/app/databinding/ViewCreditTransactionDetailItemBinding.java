package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_credit_transaction_detail_item, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewCreditTransactionDetailItemBinding extends EmptyBindingBase {
    public ViewCreditTransactionDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
