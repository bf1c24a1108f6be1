package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_gst_details, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpGstDetailsBinding extends EmptyBindingBase {
    public ActivityHpGstDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
