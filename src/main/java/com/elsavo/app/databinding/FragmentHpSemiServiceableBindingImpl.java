package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_semi_serviceable, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpSemiServiceableBindingImpl extends FragmentHpSemiServiceableBinding {
    public FragmentHpSemiServiceableBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
