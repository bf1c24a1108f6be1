package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;

/**
 * Binding of layout/fragment_merchant_tc: the loader shown until the terms answer arrives, and the container the
 * promotion goes in.
 */
public abstract class FragmentMerchantTcBinding extends EmptyBindingBase {
    public final ProgressBar pbLoader;
    public final FrameLayout mxContainer;

    protected FragmentMerchantTcBinding(Object bindingComponent, View root, ProgressBar pbLoader, FrameLayout mxContainer) {
        super(bindingComponent, root, VERSION);
        this.pbLoader = pbLoader;
        this.mxContainer = mxContainer;
    }

    public static FragmentMerchantTcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_tc, parent, attachToParent);
    }
}
