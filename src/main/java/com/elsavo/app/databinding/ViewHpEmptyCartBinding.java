package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_hp_empty_cart, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpEmptyCartBinding extends EmptyBindingBase {
    public ViewHpEmptyCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
