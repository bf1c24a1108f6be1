package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/fragment_hp_report_issues_item: the item page's back and close buttons, its reason field, the
 * photo buttons (camera, gallery) and the photo, and its submit button; no variables, nothing bound.
 */
public abstract class FragmentHpReportIssuesItemBinding extends EmptyBindingBase {
    public final ImageView backHiv;
    public final ImageView closeButton;
    public final TextView iTvReportIssue;
    public final View cameraButton;
    public final View galleryButton;
    public final ImageView ivReportIssue;
    public final View submitButton;

    protected FragmentHpReportIssuesItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backHiv = root.findViewById(R.id.backHiv);
        closeButton = root.findViewById(R.id.closeButton);
        iTvReportIssue = root.findViewById(R.id.iTvReportIssue);
        cameraButton = root.findViewById(R.id.cameraButton);
        galleryButton = root.findViewById(R.id.galleryButton);
        ivReportIssue = root.findViewById(R.id.ivReportIssue);
        submitButton = root.findViewById(R.id.submitButton);
    }
}
