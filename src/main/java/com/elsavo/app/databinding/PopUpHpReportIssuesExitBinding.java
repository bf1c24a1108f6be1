package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/pop_up_hp_report_issues_exit, as its mapper constructs it: the exit question's close button and
 * its two buttons (stay, leave); no variables, nothing bound.
 */
public class PopUpHpReportIssuesExitBinding extends EmptyBindingBase {
    public final View closeButton;
    public final View continueButton;
    public final View exitButton;

    public PopUpHpReportIssuesExitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        closeButton = root.findViewById(R.id.closeButton);
        continueButton = root.findViewById(R.id.continueButton);
        exitButton = root.findViewById(R.id.exitButton);
        setRootTag(root);
    }
}
