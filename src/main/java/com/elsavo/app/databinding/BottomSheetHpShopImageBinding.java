package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/bottom_sheet_hp_shop_image, as its mapper constructs it: no variables, nothing bound.
 */
public class BottomSheetHpShopImageBinding extends EmptyBindingBase {
    public BottomSheetHpShopImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
