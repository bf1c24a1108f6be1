package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_nps, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpNpsBindingImpl extends FragmentHpNpsBinding {
    public FragmentHpNpsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
