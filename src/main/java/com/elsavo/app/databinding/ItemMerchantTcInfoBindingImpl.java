package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/item_merchant_tc_info, as its mapper constructs it: no variables, nothing bound.
 */
public class ItemMerchantTcInfoBindingImpl extends EmptyBindingBase {
    public ItemMerchantTcInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
