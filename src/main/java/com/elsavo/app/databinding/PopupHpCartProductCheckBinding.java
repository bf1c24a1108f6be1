package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/popup_hp_cart_product_check, as its mapper constructs it: no variables, nothing bound.
 */
public class PopupHpCartProductCheckBinding extends EmptyBindingBase {
    public PopupHpCartProductCheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
