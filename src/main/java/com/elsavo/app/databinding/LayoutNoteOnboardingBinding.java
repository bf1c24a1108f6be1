/*
 * Gives one sign-up note line's number and text views as fields, found by id when the binding is
 * built, and inflates the line through DataBindingUtil.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/layout_note_onboarding (one line of a sign-up note): its number and text; no variables, nothing bound.
 */
public class LayoutNoteOnboardingBinding extends EmptyBindingBase {
    public final HPIconTextView serialHitv;
    public final HPIconTextView noteHitv;

    public LayoutNoteOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Neither view is written here; the caller sets the number and the text after inflating.
        serialHitv = root.findViewById(R.id.serial_hitv);
        noteHitv = root.findViewById(R.id.note_hitv);
        setRootTag(root);
    }

    /**
     * With attachToParent false the line returns detached for the caller to add; true adds it to
     * parent at once.
     */
    public static LayoutNoteOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_note_onboarding, parent, attachToParent);
    }
}
