package com.elsavo.app.databinding;

import android.view.View;

/**
 * The shimmer row (layout/adapter_item_hp_listing_product_shimmer) as the listing card includes it.
 */
public abstract class ProductShimmerItemBinding extends EmptyBindingBase {
    protected ProductShimmerItemBinding(Object bindingComponent, View root, int version) {
        super(bindingComponent, root, version);
    }
}
