package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_item_refund_details, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutItemRefundDetailsBinding extends EmptyBindingBase {
    public LayoutItemRefundDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
