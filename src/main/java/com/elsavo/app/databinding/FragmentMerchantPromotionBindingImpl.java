package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/fragment_merchant_promotion, as its mapper constructs it: its two texts, no variables, nothing
 * bound.
 */
public class FragmentMerchantPromotionBindingImpl extends FragmentMerchantPromotionBinding {
    public FragmentMerchantPromotionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (TextView) root.findViewById(R.id.tv_promotion),
                (TextView) root.findViewById(R.id.tv_valid_till));
        setRootTag(root);
    }
}
