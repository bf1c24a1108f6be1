package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_report_issues_summary, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpReportIssuesSummaryBindingImpl extends FragmentHpReportIssuesSummaryBinding {
    public FragmentHpReportIssuesSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
