package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_hp_credit_management, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpCreditManagementBinding extends EmptyBindingBase {
    public ViewHpCreditManagementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
