package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_serviceable, as its mapper constructs it (the views of FragmentServiceableBinding): no variables, nothing bound.
 */
public class FragmentHpServiceableBindingImpl extends FragmentServiceableBinding {
    public FragmentHpServiceableBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
