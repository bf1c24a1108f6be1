package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/rv_item_hp_cart_product, as its mapper constructs it: no variables, nothing bound.
 */
public class RvItemHpCartProductBinding extends EmptyBindingBase {
    public RvItemHpCartProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
