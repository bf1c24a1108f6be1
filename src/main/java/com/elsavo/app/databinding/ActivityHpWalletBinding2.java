package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_wallet, as its mapper constructs it (views in ActivityHpWalletBinding).
 */
public class ActivityHpWalletBinding2 extends ActivityHpWalletBinding {
    public ActivityHpWalletBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
