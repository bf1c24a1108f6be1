package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/popup_hp_refund_details, as its mapper constructs it: no variables, nothing bound.
 */
public class PopupHpRefundDetailsBinding extends EmptyBindingBase {
    public PopupHpRefundDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
