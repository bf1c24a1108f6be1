package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_generic_listing, as its mapper constructs it (its views: the base class).
 */
public class FragmentHpGenericListingBindingImpl extends FragmentHpGenericListingBinding {
    public FragmentHpGenericListingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
