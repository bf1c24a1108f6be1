package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_ql_detail, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpQlDetailBinding extends EmptyBindingBase {
    public ActivityHpQlDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
