/*
 * Looks up the seven views of the GST row with findViewById, keeps them as final fields, then tags
 * the root. Unlike the mapBindings files, it needs no id table or slot array.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/adapter_item_hp_gst_details (a GST option of the sign-up): its radio and title, the number field with its verify button and error; no variables, nothing bound.
 */
public class AdapterItemHpGstDetailsBinding extends EmptyBindingBase {
    public final LinearLayout gstDetailsLayout;
    public final RadioButton gstRadioButton;
    public final HPIconTextView gstTitleHitv;
    public final LinearLayout gstInputLayout;
    public final EditText gstEditText;
    public final TextView verifyButton;
    public final HPIconTextView tvErrorGst;

    public AdapterItemHpGstDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Each lookup returns null when the id is absent from the inflated layout, and the field's
        // type must match that view's class or a ClassCastException is thrown at the assignment.
        gstDetailsLayout = root.findViewById(R.id.gst_details_layout);
        gstRadioButton = root.findViewById(R.id.gst_radio_button);
        gstTitleHitv = root.findViewById(R.id.gst_title_hitv);
        gstInputLayout = root.findViewById(R.id.gst_input_layout);
        gstEditText = root.findViewById(R.id.gst_edit_text);
        verifyButton = root.findViewById(R.id.verify_button);
        tvErrorGst = root.findViewById(R.id.tv_error_gst);
        // Tagging happens last, once every field is set.
        setRootTag(root);
    }
}
