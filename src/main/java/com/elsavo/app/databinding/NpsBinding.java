package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_nps, as its mapper constructs it: no variables, nothing bound.
 */
public class NpsBinding extends EmptyBindingBase {
    public NpsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
