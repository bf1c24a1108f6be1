package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/snack_bar_hp, as its mapper constructs it: no variables, nothing bound.
 */
public class SnackBarHpBinding extends EmptyBindingBase {
    public SnackBarHpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
