package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_offers, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpOffersBinding extends EmptyBindingBase {
    public ActivityHpOffersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
