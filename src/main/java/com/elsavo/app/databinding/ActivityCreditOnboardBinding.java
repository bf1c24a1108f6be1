package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_credit_onboard, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityCreditOnboardBinding extends EmptyBindingBase {
    public ActivityCreditOnboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
