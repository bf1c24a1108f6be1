package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_refund_item, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutRefundItemBinding extends EmptyBindingBase {
    public LayoutRefundItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
