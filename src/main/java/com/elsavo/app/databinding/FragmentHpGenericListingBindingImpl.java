package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_generic_listing, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpGenericListingBindingImpl extends EmptyBindingBase {
    public FragmentHpGenericListingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
