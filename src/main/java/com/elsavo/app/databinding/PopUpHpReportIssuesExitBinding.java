package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/pop_up_hp_report_issues_exit, as its mapper constructs it: no variables, nothing bound.
 */
public class PopUpHpReportIssuesExitBinding extends EmptyBindingBase {
    public PopUpHpReportIssuesExitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
