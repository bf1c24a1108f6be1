package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_merchant_promotion, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentMerchantPromotionBindingImpl extends EmptyBindingBase {
    public FragmentMerchantPromotionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
