package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/hp_print_hard_invoice_success_popup, as its mapper constructs it: no variables, nothing bound.
 */
public class RemoveDisputeAction extends EmptyBindingBase {
    public RemoveDisputeAction(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
