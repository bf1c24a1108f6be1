package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_menu_item_logout, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewMenuItemLogoutBinding extends EmptyBindingBase {
    public ViewMenuItemLogoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
