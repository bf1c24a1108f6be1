package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_report_issues_ticket_product, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpReportIssuesTicketProductBinding extends EmptyBindingBase {
    public AdapterItemHpReportIssuesTicketProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
