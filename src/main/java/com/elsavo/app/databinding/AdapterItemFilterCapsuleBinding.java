package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_filter_capsule, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemFilterCapsuleBinding extends EmptyBindingBase {
    public AdapterItemFilterCapsuleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
