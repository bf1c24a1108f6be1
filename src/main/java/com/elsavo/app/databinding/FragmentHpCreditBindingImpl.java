package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_credit, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpCreditBindingImpl extends EmptyBindingBase {
    public FragmentHpCreditBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
