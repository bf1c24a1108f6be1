package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_cart_offer, as its mapper constructs it: no variables, nothing bound.
 */
public class CartOfferItemBinding extends EmptyBindingBase {
    public CartOfferItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
