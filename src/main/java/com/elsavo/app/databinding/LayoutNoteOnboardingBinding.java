package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_note_onboarding, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutNoteOnboardingBinding extends EmptyBindingBase {
    public LayoutNoteOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
