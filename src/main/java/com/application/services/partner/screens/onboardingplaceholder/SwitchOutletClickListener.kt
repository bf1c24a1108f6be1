/*
 * On tap, opens a new ResSelectorFragment through the hosting BaseActivity, then sends an
 * outlet-switch analytics event with the source tag and the getResId and getUserId values.
 */
package com.application.services.partner.screens.onboardingplaceholder

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.ResSelectorFragment
import com.application.services.partner.utils.AppPreferences
import kotlin.jvm.internal.Lambda

class SwitchOutletClickListener(private val fragment: OnBoardingPlaceholderFragment) :
    Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        val activity = fragment.activity
        if (activity != null) {
            (activity as? BaseActivity)?.openFragment(ResSelectorFragment.newInstance())
        }
        // The event is sent even when the fragment is detached or its activity is not a
        // BaseActivity, so no selector was opened.
        AnalyticsEvent2(
            "onboarding_placeholder_switch_outlet_tap",
            arrayOf("source_onboarding_placeholder", AppPreferences.getResId(), AppPreferences.getUserId())
        ).send()
    }
}
