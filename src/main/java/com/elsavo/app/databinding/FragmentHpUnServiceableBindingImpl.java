package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_un_serviceable, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpUnServiceableBindingImpl extends EmptyBindingBase {
    public FragmentHpUnServiceableBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
