package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_delete_account, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpDeleteAccountBindingImpl extends EmptyBindingBase {
    public FragmentHpDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
