package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_credit_management_active_credit_row, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityCreditManagementActiveCreditRowBinding extends EmptyBindingBase {
    public ActivityCreditManagementActiveCreditRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
