package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_rest_setup_note, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpRestSetupNoteBinding extends EmptyBindingBase {
    public AdapterItemHpRestSetupNoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
