package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_faq, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpFaqBinding extends EmptyBindingBase {
    public ActivityHpFaqBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
