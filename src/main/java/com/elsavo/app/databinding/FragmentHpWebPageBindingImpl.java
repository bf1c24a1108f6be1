package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_web_page, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpWebPageBindingImpl extends EmptyBindingBase {
    public FragmentHpWebPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
