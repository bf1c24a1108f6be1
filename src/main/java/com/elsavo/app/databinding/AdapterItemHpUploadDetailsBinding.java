/*
 * Resolves the seven views of an upload row by id once, at construction, and keeps them in public
 * final fields. Code driving the row can then reach the upload button, the progress bar and the
 * status text directly, with no further lookups.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/adapter_item_hp_upload_details (a document upload row of the sign-up): its heading, title, subtitle, upload button, progress and status text; no variables, nothing bound.
 */
public class AdapterItemHpUploadDetailsBinding extends EmptyBindingBase {
    /**
     * Each field is set exactly once, in the constructor. findViewById yields null for an id that
     * the inflated root does not contain.
     */
    public final LinearLayout headerLayout;
    public final HPIconTextView headerHitv;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button uploadButton;
    public final ProgressBar processingView;
    public final HPIconTextView verifyHitv;

    /**
     * The base constructor runs before any field is assigned. setRootTag comes last, after all
     * seven lookups.
     */
    public AdapterItemHpUploadDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        headerLayout = root.findViewById(R.id.header_layout);
        headerHitv = root.findViewById(R.id.header_hitv);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        uploadButton = root.findViewById(R.id.upload_button);
        processingView = root.findViewById(R.id.processing_view);
        verifyHitv = root.findViewById(R.id.verify_hitv);
        setRootTag(root);
    }
}
