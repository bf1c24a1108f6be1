package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/universal_bottom_sheet, as its mapper constructs it (the views of UniversalBottomSheetBinding): no variables, nothing bound.
 */
public class UniversalBottomSheetBinding2 extends UniversalBottomSheetBinding {
    public UniversalBottomSheetBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
