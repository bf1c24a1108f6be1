/*
 * Binds the credit activation screen's back icon and OTP field by id in the constructor, then tags
 * the root. inflate returns the binding built for the layout through DataBindingUtil.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;

/**
 * Binding of layout/fragment_credit_activation, as its mapper constructs it: the back icon and the OTP field; no
 * variables, nothing bound.
 */
public class FragmentCreditActivationBinding extends EmptyBindingBase {
    public final ImageView backIcon;
    public final EditText otpInput;

    /**
     * Both fields are null if their ids are absent from the inflated tree. The root is tagged only
     * after both are set.
     */
    public FragmentCreditActivationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backIcon = root.findViewById(R.id.back_icon);
        otpInput = root.findViewById(R.id.otp_input);
        setRootTag(root);
    }

    public static FragmentCreditActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_credit_activation, parent, attachToParent);
    }
}
