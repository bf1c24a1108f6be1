package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_profile_outlets, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutProfileOutletsBinding extends EmptyBindingBase {
    public LayoutProfileOutletsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
