package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout/activity_onboarding_success_v2 (the sign-up's success page), as the screen reads it: the
 * promotion's title and subtitle and the welcome button.
 */
public abstract class OnboardingSuccessV2Binding extends EmptyBindingBase {
    public final TextView tvPromotionTitle;
    public final TextView tvPromotionSubTitle;
    public final TextView tvWelcome;

    protected OnboardingSuccessV2Binding(Object bindingComponent, View root, TextView tvPromotionTitle,
            TextView tvPromotionSubTitle, TextView tvWelcome) {
        super(bindingComponent, root, VERSION);
        this.tvPromotionTitle = tvPromotionTitle;
        this.tvPromotionSubTitle = tvPromotionSubTitle;
        this.tvWelcome = tvWelcome;
    }
}
