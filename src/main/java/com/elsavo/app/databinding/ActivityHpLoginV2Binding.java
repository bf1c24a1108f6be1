package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_login_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpLoginV2Binding extends EmptyBindingBase {
    public ActivityHpLoginV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
