package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_tooltip_delivery_charge_slots, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewTooltipDeliveryChargeSlotsBinding extends EmptyBindingBase {
    public ViewTooltipDeliveryChargeSlotsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
