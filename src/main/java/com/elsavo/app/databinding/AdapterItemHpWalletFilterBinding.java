package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_wallet_filter, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpWalletFilterBinding extends EmptyBindingBase {
    public AdapterItemHpWalletFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
