package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_product_image, as its mapper constructs it: no variables, nothing bound; its views are its base's.
 */
public class FragmentHpProductImageBindingImpl extends ProductImageBinding {
    public FragmentHpProductImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
