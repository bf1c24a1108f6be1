package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_wallet, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpWalletBindingImpl extends EmptyBindingBase {
    public FragmentHpWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
