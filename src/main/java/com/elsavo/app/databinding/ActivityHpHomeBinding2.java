package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_home, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpHomeBinding2 extends EmptyBindingBase {
    public ActivityHpHomeBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
