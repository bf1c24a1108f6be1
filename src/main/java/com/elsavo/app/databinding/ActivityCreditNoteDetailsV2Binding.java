package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_credit_note_details_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class ActivityCreditNoteDetailsV2Binding extends EmptyBindingBase {
    public ActivityCreditNoteDetailsV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
