package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_rest_setup, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpRestSetupBinding extends EmptyBindingBase {
    public ActivityHpRestSetupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
