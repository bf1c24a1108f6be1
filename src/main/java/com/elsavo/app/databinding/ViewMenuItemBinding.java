package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_menu_item, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewMenuItemBinding extends EmptyBindingBase {
    public ViewMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
