package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_order_details_refund_summary, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutOrderDetailsRefundSummaryBinding extends EmptyBindingBase {
    public LayoutOrderDetailsRefundSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
