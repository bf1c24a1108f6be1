package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_hp_cart_checkout_delivery_details, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpCartCheckoutDeliveryDetailsBinding extends EmptyBindingBase {
    public ViewHpCartCheckoutDeliveryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
