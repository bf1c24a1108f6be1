package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/hp_gst_consent_popup, as its mapper constructs it: no variables, nothing bound.
 */
public class HpGstConsentPopupBinding extends EmptyBindingBase {
    public HpGstConsentPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
