package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_hp_media_picker, as its mapper constructs it: no variables, nothing bound.
 */
public class DialogHpMediaPickerBinding extends EmptyBindingBase {
    public DialogHpMediaPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
