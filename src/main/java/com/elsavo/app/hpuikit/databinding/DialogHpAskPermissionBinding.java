package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/dialog_hp_ask_permission, as its mapper constructs it: no variables, nothing bound.
 */
public class DialogHpAskPermissionBinding extends EmptyBindingBase {
    public DialogHpAskPermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
