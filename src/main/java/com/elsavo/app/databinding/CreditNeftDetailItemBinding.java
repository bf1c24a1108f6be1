package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_credit_neft_detail, as its mapper constructs it: no variables, nothing bound.
 */
public class CreditNeftDetailItemBinding extends EmptyBindingBase {
    public CreditNeftDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
