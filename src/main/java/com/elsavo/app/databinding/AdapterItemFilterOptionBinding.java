package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_filter_option, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemFilterOptionBinding extends EmptyBindingBase {
    public AdapterItemFilterOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
