/*
 * Gives a total row's label and amount views as fields, found by id once in the constructor, and
 * inflates the row through DataBindingUtil.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/layout_item_payment_total_details, as its mapper constructs it: a total row's label and
 * amount; no variables, nothing bound.
 */
public class LayoutItemPaymentTotalDetailsBinding extends EmptyBindingBase {
    /**
     * Uses the same ids as the payment details row, modeHitv and amountHitv, so both layouts'
     * label and amount views are found the same way.
     */
    public final HPIconTextView modeHitv;
    public final HPIconTextView amountHitv;

    public LayoutItemPaymentTotalDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        modeHitv = root.findViewById(R.id.modeHitv);
        amountHitv = root.findViewById(R.id.amountHitv);
        // Tagging the root comes last, after both lookups.
        setRootTag(root);
    }

    /**
     * attachToParent true adds the row to parent at once; false leaves adding it to the caller
     * while parent still supplies layout params.
     */
    public static LayoutItemPaymentTotalDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_payment_total_details, parent, attachToParent);
    }
}
