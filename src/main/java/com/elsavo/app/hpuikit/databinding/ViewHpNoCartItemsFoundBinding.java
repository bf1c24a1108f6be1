package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_hp_no_cart_items_found, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpNoCartItemsFoundBinding extends EmptyBindingBase {
    public ViewHpNoCartItemsFoundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
