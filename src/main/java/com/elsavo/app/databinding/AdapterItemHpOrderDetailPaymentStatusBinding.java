package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_order_detail_payment_status, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpOrderDetailPaymentStatusBinding extends EmptyBindingBase {
    public AdapterItemHpOrderDetailPaymentStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
