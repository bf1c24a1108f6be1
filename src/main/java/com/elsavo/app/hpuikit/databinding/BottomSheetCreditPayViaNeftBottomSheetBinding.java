package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/bottom_sheet_credit_pay_via_neft_bottom_sheet, as its mapper constructs it: no variables, nothing bound.
 */
public class BottomSheetCreditPayViaNeftBottomSheetBinding extends EmptyBindingBase {
    public BottomSheetCreditPayViaNeftBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
