package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_full_page_express, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpFullPageExpressBinding extends EmptyBindingBase {
    public ActivityHpFullPageExpressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
