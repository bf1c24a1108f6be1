package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_product_image, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpProductImageBinding extends EmptyBindingBase {
    public AdapterItemHpProductImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
