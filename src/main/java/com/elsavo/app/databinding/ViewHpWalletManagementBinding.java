package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_hp_wallet_management, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpWalletManagementBinding extends EmptyBindingBase {
    public ViewHpWalletManagementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
