package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_pay_options, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpPayOptionsBinding extends EmptyBindingBase {
    public AdapterItemHpPayOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
