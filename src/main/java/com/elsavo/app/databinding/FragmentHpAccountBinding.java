package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_account, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpAccountBinding extends EmptyBindingBase {
    public FragmentHpAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
