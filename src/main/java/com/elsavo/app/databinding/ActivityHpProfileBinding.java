package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_profile, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpProfileBinding extends EmptyBindingBase {
    public ActivityHpProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
