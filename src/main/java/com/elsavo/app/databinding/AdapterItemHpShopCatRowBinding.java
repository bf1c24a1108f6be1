package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_shop_cat_row, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpShopCatRowBinding extends EmptyBindingBase {
    public AdapterItemHpShopCatRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
