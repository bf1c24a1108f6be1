package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_pan_details, as its mapper constructs it: the PAN number, the entity's name and its
 * registration date; no variables, nothing bound.
 */
public class ActivityHpPanDetailsBinding extends EmptyBindingBase {
    public final EditText panNumberInput;
    public final EditText entityNameInput;
    public final EditText dateOfRegistrationInput;

    public ActivityHpPanDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        panNumberInput = root.findViewById(R.id.pan_number_input);
        entityNameInput = root.findViewById(R.id.entity_name_input);
        dateOfRegistrationInput = root.findViewById(R.id.date_of_registration_input);
        setRootTag(root);
    }
}
