package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_edit_outlet, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpEditOutletBindingImpl extends EmptyBindingBase {
    public FragmentHpEditOutletBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
