/*
 * Types the merchant promotion page's views, split across two classes. The subclass
 * FragmentMerchantPromotionBindingImpl finds the two texts and passes them in as constructor
 * arguments, while the button is looked up here by id. inflate goes through DataBindingUtil, which
 * builds that subclass through the mapper.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;

/** Binding of layout/fragment_merchant_promotion: the offered promotion, until when it holds, and the start-buying button. */
public abstract class FragmentMerchantPromotionBinding extends EmptyBindingBase {
    public final TextView tvPromotion;
    public final TextView tvValidTill;
    public final Button btnStartBuying;

    /**
     * Takes the two texts as given, without checking them against root; a null argument leaves
     * that field null.
     */
    protected FragmentMerchantPromotionBinding(Object bindingComponent, View root, TextView tvPromotion,
            TextView tvValidTill) {
        super(bindingComponent, root, VERSION);
        this.tvPromotion = tvPromotion;
        this.tvValidTill = tvValidTill;
        this.btnStartBuying = root.findViewById(R.id.btn_start_buying);
    }

    public static FragmentMerchantPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_promotion, parent, attachToParent);
    }
}
