package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_order_details, as its mapper constructs it (views in FragmentHpOrderDetailsBinding): no variables, nothing bound.
 */
public class FragmentHpOrderDetailsBindingImpl extends FragmentHpOrderDetailsBinding {
    public FragmentHpOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
