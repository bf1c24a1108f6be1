package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_login, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpLoginBinding extends EmptyBindingBase {
    public ActivityHpLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
