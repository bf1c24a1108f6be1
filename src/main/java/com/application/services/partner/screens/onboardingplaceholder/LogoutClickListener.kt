/*
 * On tap, starts an OAuth logout whose progress shows and hides the placeholder's overlay through
 * LoginProgressCallback. It then sends a logout-tap analytics event with the source tag and the
 * getResId and getUserId values.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.network.oauth.MerchantOAuthLoginHelperImpl
import com.application.services.partner.utils.AppPreferences
import kotlin.jvm.internal.Lambda

class LogoutClickListener(private val fragment: OnBoardingPlaceholderFragment) :
    Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        val repo = MerchantOAuthLoginHelperImpl()
        repo.logout(LoginProgressCallback(fragment))
        AnalyticsEvent2(
            "onboarding_placeholder_logout_tap",
            arrayOf("source_onboarding_placeholder", AppPreferences.getResId(), AppPreferences.getUserId())
        ).send()
    }
}
