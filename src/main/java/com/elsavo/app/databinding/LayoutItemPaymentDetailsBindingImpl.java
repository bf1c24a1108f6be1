package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_item_payment_details, as its mapper constructs it (views in LayoutItemPaymentDetailsBinding): no variables, nothing bound.
 */
public class LayoutItemPaymentDetailsBindingImpl extends LayoutItemPaymentDetailsBinding {
    public LayoutItemPaymentDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
