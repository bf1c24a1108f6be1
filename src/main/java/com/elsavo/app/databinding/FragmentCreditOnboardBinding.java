package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_credit_onboard, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentCreditOnboardBinding extends EmptyBindingBase {
    public FragmentCreditOnboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
