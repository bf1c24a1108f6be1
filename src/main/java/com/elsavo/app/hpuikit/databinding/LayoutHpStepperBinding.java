package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;


/**
 * Binding of layout/layout_hp_stepper, as its mapper constructs it (the views of HpStepperViewBinding): no variables, nothing bound.
 */
public class LayoutHpStepperBinding extends HpStepperViewBinding {
    public LayoutHpStepperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
