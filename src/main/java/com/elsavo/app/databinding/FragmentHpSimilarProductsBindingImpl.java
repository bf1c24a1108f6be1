package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_similar_products, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpSimilarProductsBindingImpl extends EmptyBindingBase {
    public FragmentHpSimilarProductsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
