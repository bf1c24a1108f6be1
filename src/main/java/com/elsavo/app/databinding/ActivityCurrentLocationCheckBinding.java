package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_current_location_check, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityCurrentLocationCheckBinding extends EmptyBindingBase {
    public ActivityCurrentLocationCheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
