/*
 * Stores each referral edit as the referral code and shows a red invalid-referral message when the
 * trimmed text is shorter than ten characters.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.ActivityStepOneBinding

class ReferralValidationWatcher(
    private val binding: ActivityStepOneBinding,
    private val activity: StepOneActivityV2
) : Function1<Editable, Unit> {

    override fun invoke(editable: Editable) {

        val userInput = PartnerUtils.trimToString(editable)
        activity.onBoardingData.referralCode = userInput

        // For example, a nine-character code shows the message. Ten or more characters leave the
        // error line as it is, because nothing here hides it, and submit is not recomputed.
        if (userInput.length < 10) {

            with(binding.referralError) {

                visibility = View.VISIBLE
                text = activity.resources.getString(R.string.invalid_referral)
                setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            }
        }
    }
}
