package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_horizontal_products, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpHorizontalProductsBinding extends EmptyBindingBase {
    public AdapterItemHpHorizontalProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
