package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/popup_hp_report_issues_ticket_raised_success, as its mapper constructs it: no variables, nothing bound.
 */
public class PopupHpReportIssuesTicketRaisedSuccessBinding extends EmptyBindingBase {
    public PopupHpReportIssuesTicketRaisedSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
