package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_tabbed_horizontal_products, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpTabbedHorizontalProductsBinding extends EmptyBindingBase {
    public AdapterItemHpTabbedHorizontalProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
