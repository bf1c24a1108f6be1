package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/tab_item, as its mapper constructs it: no variables, nothing bound.
 */
public class TabItemBinding extends EmptyBindingBase {
    public TabItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
