package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_password, as its mapper constructs it: the password step's views; no variables, nothing bound.
 */
public class FragmentHpPasswordBindingImpl extends FragmentHpPasswordBinding {
    public FragmentHpPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
