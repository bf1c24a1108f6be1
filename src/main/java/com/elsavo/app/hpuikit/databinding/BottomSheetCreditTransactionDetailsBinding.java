package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/bottom_sheet_credit_transaction_details, as its mapper constructs it: no variables, nothing bound.
 */
public class BottomSheetCreditTransactionDetailsBinding extends EmptyBindingBase {
    public BottomSheetCreditTransactionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
