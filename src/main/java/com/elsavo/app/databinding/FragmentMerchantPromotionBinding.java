package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;

/** Binding of layout/fragment_merchant_promotion: the offered promotion and until when it holds. */
public abstract class FragmentMerchantPromotionBinding extends EmptyBindingBase {
    public final TextView tvPromotion;
    public final TextView tvValidTill;

    protected FragmentMerchantPromotionBinding(Object bindingComponent, View root, TextView tvPromotion,
            TextView tvValidTill) {
        super(bindingComponent, root, VERSION);
        this.tvPromotion = tvPromotion;
        this.tvValidTill = tvValidTill;
    }

    public static FragmentMerchantPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_promotion, parent, attachToParent);
    }
}
