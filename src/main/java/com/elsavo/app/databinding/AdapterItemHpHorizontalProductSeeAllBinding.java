package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_horizontal_product_see_all, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpHorizontalProductSeeAllBinding extends EmptyBindingBase {
    public AdapterItemHpHorizontalProductSeeAllBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
