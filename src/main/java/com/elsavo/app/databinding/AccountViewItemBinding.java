package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_account_view, as its mapper constructs it: no variables, nothing bound.
 */
public class AccountViewItemBinding extends EmptyBindingBase {
    public AccountViewItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
