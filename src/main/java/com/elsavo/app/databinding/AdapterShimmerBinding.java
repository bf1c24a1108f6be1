package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_shimmer, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterShimmerBinding extends EmptyBindingBase {
    public AdapterShimmerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
