package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_cart_offers, as its mapper constructs it: no variables, nothing bound.
 */
public class CartOffersItemBinding extends EmptyBindingBase {
    public CartOffersItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
