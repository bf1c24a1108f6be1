package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_announcement, as its mapper constructs it: no variables, nothing bound.
 */
public class AnnouncementItemBinding extends EmptyBindingBase {
    public AnnouncementItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
