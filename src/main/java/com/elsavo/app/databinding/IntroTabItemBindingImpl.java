package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/intro_tab_item, as its mapper constructs it: no variables, nothing bound.
 */
public class IntroTabItemBindingImpl extends EmptyBindingBase {
    public IntroTabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
