package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_wallet_freq_amount, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpWalletFreqAmountBinding extends EmptyBindingBase {
    public AdapterItemHpWalletFreqAmountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
