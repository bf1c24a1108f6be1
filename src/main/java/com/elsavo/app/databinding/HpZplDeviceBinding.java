package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_hp_zpl_device, as its mapper constructs it: no variables, nothing bound.
 */
public class HpZplDeviceBinding extends EmptyBindingBase {
    public HpZplDeviceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
