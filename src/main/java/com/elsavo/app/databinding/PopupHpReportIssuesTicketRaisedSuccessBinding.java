package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/popup_hp_report_issues_ticket_raised_success, as its mapper constructs it: the message and the
 * primary button; no variables, nothing bound.
 */
public class PopupHpReportIssuesTicketRaisedSuccessBinding extends EmptyBindingBase {
    public final TextView titleTv;
    public final View primaryButton;

    public PopupHpReportIssuesTicketRaisedSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        titleTv = root.findViewById(R.id.titleTv);
        primaryButton = root.findViewById(R.id.primaryButton);
        setRootTag(root);
    }
}
