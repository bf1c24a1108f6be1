package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_hp_checkout_item, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpCheckoutItemBinding extends EmptyBindingBase {
    public ViewHpCheckoutItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
