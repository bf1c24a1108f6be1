package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;

/**
 * Binding of layout/fragment_merchant_tc: the loader shown until the terms answer arrives, the terms form (the terms,
 * the options, the e-signature, the agree button and the way to the module's own sign-in and sign-up), and the container the promotion and then the tabs go in.
 */
public abstract class FragmentMerchantTcBinding extends EmptyBindingBase {
    public final ProgressBar pbLoader;
    public final FrameLayout mxContainer;
    public final ScrollView tcForm;
    public final TextView tvTerms;
    public final RadioGroup rgOptions;
    public final EditText etEsign;
    public final Button btnAgree;
    public final TextView tvSuppliesAccount;

    protected FragmentMerchantTcBinding(Object bindingComponent, View root, ProgressBar pbLoader, FrameLayout mxContainer) {
        super(bindingComponent, root, VERSION);
        this.pbLoader = pbLoader;
        this.mxContainer = mxContainer;
        this.tcForm = root.findViewById(R.id.tc_form);
        this.tvTerms = root.findViewById(R.id.tv_terms);
        this.rgOptions = root.findViewById(R.id.rg_options);
        this.etEsign = root.findViewById(R.id.et_esign);
        this.btnAgree = root.findViewById(R.id.btn_agree);
        this.tvSuppliesAccount = root.findViewById(R.id.tv_supplies_account);
    }

    public static FragmentMerchantTcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_tc, parent, attachToParent);
    }
}
