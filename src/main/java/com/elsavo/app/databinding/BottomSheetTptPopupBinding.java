package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/bottom_sheet_tpt_popup, as its mapper constructs it: no variables, nothing bound.
 */
public class BottomSheetTptPopupBinding extends EmptyBindingBase {
    public BottomSheetTptPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
