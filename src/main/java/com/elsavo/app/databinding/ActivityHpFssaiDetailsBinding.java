/*
 * Finds the FSSAI page's title, number field with its input layout and four buttons by id in the
 * inflated root, once, when the binding is built.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/activity_hp_fssai_details, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityHpFssaiDetailsBinding extends EmptyBindingBase {
    public final TextView titleText;
    public final TextInputLayout inputLayout;
    public final EditText etFssaiNumber;
    /**
     * The four buttons are only looked up; no listener is set on any of them here.
     */
    public final Button verifyButton;
    public final Button btnAttach;
    public final Button btnContinue;
    public final Button btnHelp;

    /**
     * Lookups run only here and every field is final, so a view missing from the layout leaves its
     * field null for the binding's life.
     */
    public ActivityHpFssaiDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        titleText = root.findViewById(R.id.title_text);
        inputLayout = root.findViewById(R.id.input_layout);
        etFssaiNumber = root.findViewById(R.id.et_fssai_number);
        verifyButton = root.findViewById(R.id.verify_button);
        btnAttach = root.findViewById(R.id.btn_attach);
        btnContinue = root.findViewById(R.id.btn_continue);
        btnHelp = root.findViewById(R.id.btn_help);
        setRootTag(root);
    }
}
