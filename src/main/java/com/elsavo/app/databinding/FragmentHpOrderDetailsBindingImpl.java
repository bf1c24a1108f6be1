package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_order_details, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpOrderDetailsBindingImpl extends EmptyBindingBase {
    public FragmentHpOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
