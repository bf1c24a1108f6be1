package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_product_request, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpProductRequestBindingImpl extends EmptyBindingBase {
    public FragmentHpProductRequestBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
