package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_change_password, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpChangePasswordBinding extends EmptyBindingBase {
    public FragmentHpChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
