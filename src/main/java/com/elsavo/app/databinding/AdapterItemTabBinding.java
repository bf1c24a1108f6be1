package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_tab, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemTabBinding extends EmptyBindingBase {
    public AdapterItemTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
