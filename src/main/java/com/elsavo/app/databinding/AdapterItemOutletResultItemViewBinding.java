package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_outlet_result_item_view, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemOutletResultItemViewBinding extends EmptyBindingBase {
    public AdapterItemOutletResultItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
