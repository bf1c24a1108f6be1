package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_rest_personal_details, as its mapper constructs it: the owner's first and last name; no
 * variables, nothing bound.
 */
public class ActivityHpRestPersonalDetailsBinding extends EmptyBindingBase {
    public final EditText firstNameInput;
    public final EditText lastNameInput;

    public ActivityHpRestPersonalDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        firstNameInput = root.findViewById(R.id.first_name_input);
        lastNameInput = root.findViewById(R.id.last_name_input);
        setRootTag(root);
    }
}
