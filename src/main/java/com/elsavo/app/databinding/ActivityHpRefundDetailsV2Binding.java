package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_refund_details_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpRefundDetailsV2Binding extends EmptyBindingBase {
    public ActivityHpRefundDetailsV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
