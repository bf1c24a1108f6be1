package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_product_details_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentProductDetailsV2BindingImpl extends EmptyBindingBase {
    public FragmentProductDetailsV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
