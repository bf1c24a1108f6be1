package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_base_full_screen_dialog, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpBaseFullScreenDialogBinding extends EmptyBindingBase {
    public FragmentHpBaseFullScreenDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
