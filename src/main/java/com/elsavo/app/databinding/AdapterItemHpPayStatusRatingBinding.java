package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_pay_status_rating, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpPayStatusRatingBinding extends EmptyBindingBase {
    public AdapterItemHpPayStatusRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
