package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_menu_separator, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewMenuSeparatorBinding extends EmptyBindingBase {
    public ViewMenuSeparatorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
