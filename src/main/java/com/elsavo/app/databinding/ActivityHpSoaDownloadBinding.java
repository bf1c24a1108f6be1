package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_soa_download, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpSoaDownloadBinding extends EmptyBindingBase {
    public ActivityHpSoaDownloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
