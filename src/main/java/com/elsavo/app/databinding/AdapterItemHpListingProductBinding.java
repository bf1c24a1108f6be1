package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_listing_product, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpListingProductBinding extends EmptyBindingBase {
    public AdapterItemHpListingProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
