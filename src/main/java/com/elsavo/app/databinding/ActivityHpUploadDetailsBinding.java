package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_upload_details, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpUploadDetailsBinding extends EmptyBindingBase {
    public ActivityHpUploadDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
