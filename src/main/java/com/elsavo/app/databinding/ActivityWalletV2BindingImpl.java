package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_wallet_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityWalletV2BindingImpl extends EmptyBindingBase {
    public ActivityWalletV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
