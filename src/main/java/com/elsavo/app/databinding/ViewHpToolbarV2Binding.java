package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_hp_toolbar_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpToolbarV2Binding extends EmptyBindingBase {
    public ViewHpToolbarV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
