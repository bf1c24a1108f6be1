package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/layout_hp_stepper, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutHpStepperBinding extends EmptyBindingBase {
    public LayoutHpStepperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
