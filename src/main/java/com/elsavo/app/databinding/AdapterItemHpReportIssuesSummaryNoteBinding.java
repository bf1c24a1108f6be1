package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_report_issues_summary_note, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpReportIssuesSummaryNoteBinding extends EmptyBindingBase {
    public AdapterItemHpReportIssuesSummaryNoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
