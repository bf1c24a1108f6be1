package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_hp_order_detail_go_to_cart, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpOrderDetailGoToCartBinding extends EmptyBindingBase {
    public ViewHpOrderDetailGoToCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
