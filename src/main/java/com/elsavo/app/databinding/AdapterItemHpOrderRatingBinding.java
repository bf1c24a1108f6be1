package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_order_rating, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpOrderRatingBinding extends EmptyBindingBase {
    public AdapterItemHpOrderRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
