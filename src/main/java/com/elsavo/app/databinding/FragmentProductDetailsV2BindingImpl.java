package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_product_details_v2, as its mapper constructs it: no variables, nothing bound; its views
 * are its base's.
 */
public class FragmentProductDetailsV2BindingImpl extends FragmentProductDetailsV2Binding {
    public FragmentProductDetailsV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
