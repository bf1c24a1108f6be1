package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_horizontal_product, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpHorizontalProductBinding extends EmptyBindingBase {
    public AdapterItemHpHorizontalProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
