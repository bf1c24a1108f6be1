package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/pop_up_hp_verify_otp, as its mapper constructs it: no variables, nothing bound.
 */
public class PopUpHpVerifyOtpBinding extends EmptyBindingBase {
    public PopUpHpVerifyOtpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
