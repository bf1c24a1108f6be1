package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_hp_search_bar, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpSearchBarBinding extends EmptyBindingBase {
    public ViewHpSearchBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
