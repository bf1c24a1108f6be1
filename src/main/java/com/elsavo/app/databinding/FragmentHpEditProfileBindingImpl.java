package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_edit_profile, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpEditProfileBindingImpl extends EmptyBindingBase {
    public FragmentHpEditProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
