/*
 * Stores each edit of the referral field as the referral code in the shared onboarding data and
 * hides the referral error. It neither validates the code nor recomputes submit.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.ActivityStepOneBinding

class ReferralInputWatcher2(
    private val binding: ActivityStepOneBinding,
    private val activity: StepOneActivityV2
): Function1<Editable, Unit> {

    override fun invoke(editable: Editable) {

        val userInput = PartnerUtils.trimToString(editable)
        activity.onBoardingData.referralCode = userInput
        binding.referralError.visibility = View.INVISIBLE
    }
}
