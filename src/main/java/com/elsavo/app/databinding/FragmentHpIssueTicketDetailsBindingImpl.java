package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_hp_issue_ticket_details, as its mapper constructs it: no variables, nothing bound.
 */
public class FragmentHpIssueTicketDetailsBindingImpl extends FragmentHpIssueTicketDetailsBinding {
    public FragmentHpIssueTicketDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
