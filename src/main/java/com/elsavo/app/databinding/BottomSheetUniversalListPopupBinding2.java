package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/bottom_sheet_universal_list_popup, as its mapper constructs it: no variables, nothing bound.
 */
public class BottomSheetUniversalListPopupBinding2 extends EmptyBindingBase {
    public BottomSheetUniversalListPopupBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
