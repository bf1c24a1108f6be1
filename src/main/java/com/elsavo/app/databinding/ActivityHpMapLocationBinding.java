package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_map_location, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpMapLocationBinding extends EmptyBindingBase {
    public ActivityHpMapLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
