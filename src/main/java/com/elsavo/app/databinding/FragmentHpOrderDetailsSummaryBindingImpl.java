package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_order_details_summary, as its mapper constructs it (views in
 * FragmentHpOrderDetailsSummaryBinding): no variables, nothing bound.
 */
public class FragmentHpOrderDetailsSummaryBindingImpl extends FragmentHpOrderDetailsSummaryBinding {
    public FragmentHpOrderDetailsSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
