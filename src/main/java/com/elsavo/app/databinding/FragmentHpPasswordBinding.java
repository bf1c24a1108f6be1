package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;

/**
 * Binding of layout/fragment_hp_password (the sign-in's password step), as the page and its click cases read it:
 * the password field and the error under it.
 */
public abstract class FragmentHpPasswordBinding extends EmptyBindingBase {
    public final EditText passwordInput;
    public final TextView passwordError;

    protected FragmentHpPasswordBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        passwordInput = root.findViewById(R.id.password_input);
        passwordError = root.findViewById(R.id.password_error);
    }

    public static FragmentHpPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_password, parent, attachToParent);
    }
}
