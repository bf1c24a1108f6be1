package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Binding of layout/activity_step_four_v2 (sign-up step 4), as the screen reads it: the terms text with its link,
 * the agreement box and the continue button.
 */
public abstract class ActivityStepFourV2Binding extends EmptyBindingBase {
    public final TextView tvTerms;
    public final CheckBox cbAgree;
    public final Button btnContinue;

    protected ActivityStepFourV2Binding(Object bindingComponent, View root, TextView tvTerms, CheckBox cbAgree,
            Button btnContinue) {
        super(bindingComponent, root, VERSION);
        this.tvTerms = tvTerms;
        this.cbAgree = cbAgree;
        this.btnContinue = btnContinue;
    }
}
