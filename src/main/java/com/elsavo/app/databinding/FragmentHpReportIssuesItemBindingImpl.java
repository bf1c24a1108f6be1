package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_report_issues_item, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpReportIssuesItemBindingImpl extends FragmentHpReportIssuesItemBinding {
    public FragmentHpReportIssuesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
