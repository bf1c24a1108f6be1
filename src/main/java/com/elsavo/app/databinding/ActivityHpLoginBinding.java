package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_login, as its mapper constructs it: no variables, nothing bound; the phone number field.
 */
public class ActivityHpLoginBinding extends EmptyBindingBase {
    public final EditText phoneInput;

    public ActivityHpLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        phoneInput = root.findViewById(R.id.phone_input);
        setRootTag(root);
    }
}
