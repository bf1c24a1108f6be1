package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/bottom_sheet_hp_switch_outlet, as its mapper constructs it: no variables, nothing bound.
 */
public class BottomSheetHpSwitchOutletBinding extends EmptyBindingBase {
    public BottomSheetHpSwitchOutletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
