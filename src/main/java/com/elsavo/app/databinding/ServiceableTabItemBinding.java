package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/serviceable_tab_item, as its mapper constructs it: no variables, nothing bound.
 */
public class ServiceableTabItemBinding extends EmptyBindingBase {
    public ServiceableTabItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
