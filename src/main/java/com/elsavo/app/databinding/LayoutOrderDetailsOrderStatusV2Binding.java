package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_order_details_order_status_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutOrderDetailsOrderStatusV2Binding extends EmptyBindingBase {
    public LayoutOrderDetailsOrderStatusV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
