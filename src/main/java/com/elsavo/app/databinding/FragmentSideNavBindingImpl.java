package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_side_nav, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentSideNavBindingImpl extends FragmentSideNavBinding {
    public FragmentSideNavBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
