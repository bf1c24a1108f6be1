package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/bottom_sheet_refund_details, as its mapper constructs it: no variables, nothing bound.
 */
public class BottomSheetRefundDetailsBinding extends EmptyBindingBase {
    public BottomSheetRefundDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
