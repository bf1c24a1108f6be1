package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_merchant_tc, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentMerchantTcBindingImpl extends EmptyBindingBase {
    public FragmentMerchantTcBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
