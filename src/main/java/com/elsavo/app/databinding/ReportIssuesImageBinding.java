package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding of layout/adapter_item_hp_report_issues_image (a photo of a reported issue), as its widget reads it: the
 * photo's holder with the photo, its tap area and delete button, and the camera button shown without a photo.
 */
public abstract class ReportIssuesImageBinding extends EmptyBindingBase {
    public final View containerImageHolder;
    public final ImageView ivDisplay;
    public final View imageClickArea;
    public final ImageView ivDelete;
    public final ImageView ivCamera;

    protected ReportIssuesImageBinding(Object bindingComponent, View root, View containerImageHolder, ImageView ivDisplay,
            View imageClickArea, ImageView ivDelete, ImageView ivCamera) {
        super(bindingComponent, root, VERSION);
        this.containerImageHolder = containerImageHolder;
        this.ivDisplay = ivDisplay;
        this.imageClickArea = imageClickArea;
        this.ivDelete = ivDelete;
        this.ivCamera = ivCamera;
    }
}
