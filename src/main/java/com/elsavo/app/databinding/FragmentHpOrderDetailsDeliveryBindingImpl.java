package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_order_details_delivery, as its mapper constructs it (views in FragmentHpOrderDetailsDeliveryBinding): no variables, nothing bound.
 */
public class FragmentHpOrderDetailsDeliveryBindingImpl extends FragmentHpOrderDetailsDeliveryBinding {
    public FragmentHpOrderDetailsDeliveryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
