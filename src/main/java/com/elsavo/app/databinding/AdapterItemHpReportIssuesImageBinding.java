/*
 * Resolves five views of the report-issues image cell through mapBindings and passes them, cast,
 * to the ReportIssuesImageBinding constructor in slot order 1 to 5.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/adapter_item_hp_report_issues_image, as its mapper constructs it: the views of
 * ReportIssuesImageBinding by id (slot 0 is the root); no variables, nothing bound.
 */
public class AdapterItemHpReportIssuesImageBinding extends ReportIssuesImageBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must line up with the argument order below; swapping entries hands a
        // view to the wrong parameter or fails a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_image_holder, 1);
        sViewsWithIds.put(R.id.iv_display, 2);
        sViewsWithIds.put(R.id.image_click_area, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.iv_camera, 5);
    }

    public AdapterItemHpReportIssuesImageBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AdapterItemHpReportIssuesImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 are cast only to View, the rest to ImageView.
        super(bindingComponent, root, (View) bindings[1], (ImageView) bindings[2], (View) bindings[3],
            (ImageView) bindings[4], (ImageView) bindings[5]);
        setRootTag(root);
    }
}
