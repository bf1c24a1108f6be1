package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_change_account_row, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityChangeAccountRowBinding extends EmptyBindingBase {
    public ActivityChangeAccountRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
