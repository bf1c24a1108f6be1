package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_wallet_v2, as its mapper constructs it (views and variables in ActivityWalletV2Binding).
 */
public class ActivityWalletV2BindingImpl extends ActivityWalletV2Binding {
    public ActivityWalletV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
