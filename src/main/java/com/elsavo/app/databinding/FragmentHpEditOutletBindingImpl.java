/*
 * Caches the edit-outlet screen's twelve views (headers, text inputs, containers and buttons) in
 * final fields, each resolved once by id from the root at construction. Nothing is observed or
 * bound, so any text or state shown in them has to be set by the owning code through these
 * references. The static inflate methods reach this constructor through DataBindingUtil and the
 * generated mapper.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/fragment_hp_edit_outlet, as its mapper constructs it: the outlet's name, GST and address fields, its documents, contact numbers and the module's contact rows; no variables, nothing bound.
 */
public class FragmentHpEditOutletBindingImpl extends EmptyBindingBase {
    public final HPIconTextView headerInfoHitv;
    public final FrameLayout mCvGstInfo;
    public final EditText tvInputOutletName;
    public final LinearLayout mLlFlGstEdit;
    public final EditText tvInputGSTNumber;
    public final TextView tvGSTAdd;
    public final HPIconTextView tvGstMessage;
    public final LinearLayout mOutletOrderInfoContainer;
    public final EditText tvAddressHeading;
    public final LinearLayout contactsContainer;
    public final HPIconTextView addNumberButton;
    public final LinearLayout tvContactUsContainer;

    public FragmentHpEditOutletBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        headerInfoHitv = root.findViewById(R.id.header_info_hitv);
        mCvGstInfo = root.findViewById(R.id.m_cv_gst_info);
        // The EditText fields hold what the user types; reading it goes through these references,
        // as no two-way binding is set up here.
        tvInputOutletName = root.findViewById(R.id.tv_input_outlet_name);
        mLlFlGstEdit = root.findViewById(R.id.m_ll_fl_gst_edit);
        tvInputGSTNumber = root.findViewById(R.id.tv_input_GST_number);
        tvGSTAdd = root.findViewById(R.id.tv_GST_add);
        tvGstMessage = root.findViewById(R.id.tv_gst_message);
        mOutletOrderInfoContainer = root.findViewById(R.id.m_outlet_order_info_container);
        tvAddressHeading = root.findViewById(R.id.tv_address_heading);
        contactsContainer = root.findViewById(R.id.contacts_container);
        addNumberButton = root.findViewById(R.id.add_number_button);
        tvContactUsContainer = root.findViewById(R.id.tv_contact_us_container);
        // setRootTag runs last, after every final field is assigned; each field must be assigned
        // exactly once or the class does not compile.
        setRootTag(root);
    }

    public static FragmentHpEditOutletBindingImpl inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_edit_outlet, null, false);
    }

    /**
     * Same layout id as the one-argument overload; only the parent and the attachment differ.
     */
    public static FragmentHpEditOutletBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_edit_outlet, parent, attachToParent);
    }
}
