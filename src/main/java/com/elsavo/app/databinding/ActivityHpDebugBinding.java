package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_debug, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpDebugBinding extends EmptyBindingBase {
    public ActivityHpDebugBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
