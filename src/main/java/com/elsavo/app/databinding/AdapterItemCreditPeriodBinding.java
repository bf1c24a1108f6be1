package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_credit_period, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemCreditPeriodBinding extends EmptyBindingBase {
    public AdapterItemCreditPeriodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
