package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_credit_plans, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentCreditPlansBinding extends EmptyBindingBase {
    public FragmentCreditPlansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
