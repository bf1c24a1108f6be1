package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_menu_item_header, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewMenuItemHeaderBinding extends EmptyBindingBase {
    public ViewMenuItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
