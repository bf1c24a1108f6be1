package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_reset_password, as its mapper constructs it: no variables, nothing bound; its views are its base's.
 */
public class FragmentHpResetPasswordBindingImpl extends FragmentHpResetPasswordBinding {
    public FragmentHpResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
