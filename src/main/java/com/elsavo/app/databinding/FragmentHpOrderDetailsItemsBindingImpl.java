package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_order_details_items, as its mapper constructs it (views in FragmentHpOrderDetailsItemsBinding): no variables, nothing bound.
 */
public class FragmentHpOrderDetailsItemsBindingImpl extends FragmentHpOrderDetailsItemsBinding {
    public FragmentHpOrderDetailsItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
