package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_password, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpPasswordBinding extends EmptyBindingBase {
    public ActivityHpPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
