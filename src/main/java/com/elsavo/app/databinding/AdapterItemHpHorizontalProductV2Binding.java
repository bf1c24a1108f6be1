package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_horizontal_product_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpHorizontalProductV2Binding extends EmptyBindingBase {
    public AdapterItemHpHorizontalProductV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
