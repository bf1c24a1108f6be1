package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/bottom_sheet_slot_error, as its mapper constructs it: no variables, nothing bound.
 */
public class BottomSheetSlotErrorBinding extends EmptyBindingBase {
    public BottomSheetSlotErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
