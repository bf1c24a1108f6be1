package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_wallet, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpWalletBinding2 extends EmptyBindingBase {
    public ActivityHpWalletBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
