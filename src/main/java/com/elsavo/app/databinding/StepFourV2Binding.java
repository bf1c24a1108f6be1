package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_step_four_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class StepFourV2Binding extends EmptyBindingBase {
    public StepFourV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
