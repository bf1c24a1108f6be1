package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/dialog_hp_media_picker, as its mapper constructs it: the close button, the option and the cancel
 * button; no variables, nothing bound.
 */
public class DialogHpMediaPickerBinding extends EmptyBindingBase {
    public final View closeButton;
    public final View optionButton;
    public final View cancelButton;

    public DialogHpMediaPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        closeButton = root.findViewById(R.id.closeButton);
        optionButton = root.findViewById(R.id.optionButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        setRootTag(root);
    }
}
