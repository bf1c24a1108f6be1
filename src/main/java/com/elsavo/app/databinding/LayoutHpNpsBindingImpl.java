package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_hp_nps, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutHpNpsBindingImpl extends LayoutHpNpsBinding {
    public LayoutHpNpsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
