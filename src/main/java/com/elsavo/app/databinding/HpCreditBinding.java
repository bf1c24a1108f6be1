package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hpcredit, as its mapper constructs it: no variables, nothing bound.
 */
public class HpCreditBinding extends EmptyBindingBase {
    public HpCreditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
