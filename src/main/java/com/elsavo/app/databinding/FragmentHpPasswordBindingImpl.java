package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_password, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpPasswordBindingImpl extends EmptyBindingBase {
    public FragmentHpPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
