package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_print_hard_invoice_status, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpPrintHardInvoiceStatusBinding extends EmptyBindingBase {
    public AdapterItemHpPrintHardInvoiceStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
