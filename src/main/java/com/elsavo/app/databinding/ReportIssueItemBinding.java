package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Binding of a reported item's attachment row, as its attach button reads it: the attached photo with its delete
 * button's frame, and the progress shown while a photo is attached.
 */
public abstract class ReportIssueItemBinding extends EmptyBindingBase {
    public final View frameDeleteAttachment;
    public final ImageView ivReportIssue;
    public final ProgressBar progressImage;

    protected ReportIssueItemBinding(Object bindingComponent, View root, View frameDeleteAttachment, ImageView ivReportIssue,
            ProgressBar progressImage) {
        super(bindingComponent, root, VERSION);
        this.frameDeleteAttachment = frameDeleteAttachment;
        this.ivReportIssue = ivReportIssue;
        this.progressImage = progressImage;
    }
}
