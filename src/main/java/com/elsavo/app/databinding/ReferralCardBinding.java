package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * The referral card's views (in layout/activity_hp_referral_v2): its calls to action ([primaryCtaContainer]), and
 * the code's field ([referralCodeInput], in [referralCodeInputContainer]) with its button: an image
 * ([secondaryCtaImageHpmv]), or a plain button ([secondaryCtaFallbackView]) when there is none.
 */
public class ReferralCardBinding {
    private final View root;
    public final LinearLayout primaryCtaContainer;
    public final LinearLayout referralCodeInputContainer;
    public final EditText referralCodeInput;
    public final HPMediaView secondaryCtaImageHpmv;
    public final View secondaryCtaFallbackView;

    private ReferralCardBinding(View root) {
        this.root = root;
        primaryCtaContainer = root.findViewById(R.id.primaryCtaContainer);
        referralCodeInputContainer = root.findViewById(R.id.referralCodeInputContainer);
        referralCodeInput = root.findViewById(R.id.referralCodeInput);
        secondaryCtaImageHpmv = root.findViewById(R.id.secondaryCtaImageHpmv);
        secondaryCtaFallbackView = root.findViewById(R.id.secondaryCtaFallbackView);
    }

    public View getRoot() {
        return root;
    }

    public static ReferralCardBinding bind(View root) {
        return new ReferralCardBinding(root);
    }
}
