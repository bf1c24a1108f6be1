package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;

import com.application.services.partner.R;

/**
 * Base of FragmentHpResetPasswordBindingImpl (layout/fragment_hp_reset_password, the new-password step): the field
 * the keyboard opens on and the new password's field.
 */
public abstract class FragmentHpResetPasswordBinding extends EmptyBindingBase {
    public final EditText passwordInput;
    public final EditText etNewPassword;

    protected FragmentHpResetPasswordBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        passwordInput = root.findViewById(R.id.password_input);
        etNewPassword = root.findViewById(R.id.et_new_password);
    }
}
