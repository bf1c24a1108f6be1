package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/bottom_sheet_credit_payment, as its mapper constructs it: no variables, nothing bound.
 */
public class BottomSheetCreditPaymentBinding extends EmptyBindingBase {
    public BottomSheetCreditPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
