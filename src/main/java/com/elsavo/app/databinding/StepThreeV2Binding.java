package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_step_three_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class StepThreeV2Binding extends EmptyBindingBase {
    public StepThreeV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
