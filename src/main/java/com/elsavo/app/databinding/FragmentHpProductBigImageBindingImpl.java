package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_product_big_image, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpProductBigImageBindingImpl extends FragmentHpProductBigImageBinding {
    public FragmentHpProductBigImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
