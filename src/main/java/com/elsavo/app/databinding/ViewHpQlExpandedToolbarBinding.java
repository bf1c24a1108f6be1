package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_hp_ql_expanded_toolbar, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpQlExpandedToolbarBinding extends EmptyBindingBase {
    public ViewHpQlExpandedToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
