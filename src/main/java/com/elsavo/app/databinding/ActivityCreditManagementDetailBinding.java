package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_credit_management_detail, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityCreditManagementDetailBinding extends EmptyBindingBase {
    public ActivityCreditManagementDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
