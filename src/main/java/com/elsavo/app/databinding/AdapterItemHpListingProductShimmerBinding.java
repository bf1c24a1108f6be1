package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_listing_product_shimmer, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpListingProductShimmerBinding extends ProductShimmerItemBinding {
    public AdapterItemHpListingProductShimmerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
