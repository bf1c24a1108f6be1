package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_wallet, as its mapper constructs it (views and variables in FragmentHpWalletBinding).
 */
public class FragmentHpWalletBindingImpl extends FragmentHpWalletBinding {
    public FragmentHpWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
