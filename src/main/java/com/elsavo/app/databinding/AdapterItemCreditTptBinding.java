package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_credit_tpt, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemCreditTptBinding extends EmptyBindingBase {
    public AdapterItemCreditTptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
