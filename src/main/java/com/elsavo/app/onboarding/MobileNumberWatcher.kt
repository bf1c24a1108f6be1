/*
 * Stores each edit of the referral field as the referral code in the shared onboarding data. Once
 * the trimmed text reaches ten characters, it hides the referral error, shows the activity's
 * progress dialog and launches ReferralValidationCoroutine on the activity's scope.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.ActivityStepOneBinding
import kotlinx.coroutines.launch

class MobileNumberWatcher(
    private val binding: ActivityStepOneBinding,
    private val activity: StepOneActivityV2
): Function1<Editable, Unit> {

    override fun invoke(editable: Editable) {

        val userInput = PartnerUtils.trimToString(editable)
        activity.onBoardingData.referralCode = userInput

        // This branch runs on every edit of ten or more characters. For example, typing an
        // eleventh character shows the dialog again and starts another launch.
        if (userInput.length >= 10) {

            binding.referralError.visibility = View.INVISIBLE
            activity.progressDialog.show()

            activity.launch(activity.coroutineContext) { ReferralValidationCoroutine(activity, userInput) }
        }
    }
}
