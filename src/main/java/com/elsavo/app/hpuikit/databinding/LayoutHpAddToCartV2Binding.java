package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/layout_hp_add_to_cart_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutHpAddToCartV2Binding extends EmptyBindingBase {
    public LayoutHpAddToCartV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
