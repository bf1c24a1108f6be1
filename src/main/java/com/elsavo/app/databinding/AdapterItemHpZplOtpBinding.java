package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_zpl_otp, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpZplOtpBinding extends EmptyBindingBase {
    public AdapterItemHpZplOtpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
