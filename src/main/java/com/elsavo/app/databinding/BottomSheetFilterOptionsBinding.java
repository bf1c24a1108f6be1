package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/bottom_sheet_filter_options, as its mapper constructs it: no variables, nothing bound.
 */
public class BottomSheetFilterOptionsBinding extends EmptyBindingBase {
    public BottomSheetFilterOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
