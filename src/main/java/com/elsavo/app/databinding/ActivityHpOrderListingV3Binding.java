package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_order_listing_v3, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpOrderListingV3Binding extends EmptyBindingBase {
    public ActivityHpOrderListingV3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
