package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/bottom_sheet_change_delivery_slot, as its mapper constructs it: no variables, nothing bound.
 */
public class BottomSheetChangeDeliverySlotBinding extends EmptyBindingBase {
    public BottomSheetChangeDeliverySlotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
