package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_hp_checkout_delivery_slots_pop_up, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpCheckoutDeliverySlotsPopUpBinding extends EmptyBindingBase {
    public ViewHpCheckoutDeliverySlotsPopUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
