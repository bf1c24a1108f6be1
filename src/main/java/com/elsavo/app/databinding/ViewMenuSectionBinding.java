package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_menu_section, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewMenuSectionBinding extends EmptyBindingBase {
    public ViewMenuSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
