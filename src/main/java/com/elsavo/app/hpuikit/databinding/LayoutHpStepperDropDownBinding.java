package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/layout_hp_stepper_drop_down, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutHpStepperDropDownBinding extends EmptyBindingBase {
    public LayoutHpStepperDropDownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
