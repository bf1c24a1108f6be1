package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_product_request, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpProductRequestBinding extends EmptyBindingBase {
    public ActivityHpProductRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
