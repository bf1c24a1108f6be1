package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_cart_item_category, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpCartItemCategoryBinding extends EmptyBindingBase {
    public AdapterItemHpCartItemCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
