package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/universal_popup, as its mapper constructs it: no variables, nothing bound.
 */
public class UniversalPopupBinding extends EmptyBindingBase {
    public UniversalPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
