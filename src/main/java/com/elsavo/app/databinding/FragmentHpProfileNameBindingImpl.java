package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_profile_name, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpProfileNameBindingImpl extends EmptyBindingBase {
    public FragmentHpProfileNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
