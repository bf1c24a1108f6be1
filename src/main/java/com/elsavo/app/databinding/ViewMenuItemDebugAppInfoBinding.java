package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_menu_item_debug_app_info, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewMenuItemDebugAppInfoBinding extends EmptyBindingBase {
    public ViewMenuItemDebugAppInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
