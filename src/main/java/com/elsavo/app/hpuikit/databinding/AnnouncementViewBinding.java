package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/announcement_view, as its mapper constructs it: no variables, nothing bound.
 */
public class AnnouncementViewBinding extends EmptyBindingBase {
    public AnnouncementViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
