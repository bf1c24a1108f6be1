package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/layout_hp_add_to_cart, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutHpAddToCartBinding extends EmptyBindingBase {
    public LayoutHpAddToCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
