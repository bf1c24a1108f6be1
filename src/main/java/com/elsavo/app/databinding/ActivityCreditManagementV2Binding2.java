package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_credit_management_v2, as its mapper constructs it (the views of ActivityCreditManagementV2Binding): no variables, nothing bound.
 */
public class ActivityCreditManagementV2Binding2 extends ActivityCreditManagementV2Binding {
    public ActivityCreditManagementV2Binding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
