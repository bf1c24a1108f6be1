/*
 * Validates the FSSAI number field as the user types. It saves the trimmed text into the
 * onboarding data, shows a required message, an invalid message or no error, and then refreshes
 * the Next button.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.ActivityStepTwoV2Binding

class FssaiInputHandler(
    private val activity: StepTwoActivityV2,
    private val binding: ActivityStepTwoV2Binding
) : (Editable) -> Unit {

    override fun invoke(editable: Editable) {
        val text = PartnerUtils.trimToString(editable)

        // Skipped when accountInfo or its accountFSSAI is null, but the error label and button
        // still update.
        activity.onBoardingData.accountInfo?.accountFSSAI?.name = text

        // An FSSAI number needs at least 14 characters
        if (TextUtils.isEmpty(text)) {
            binding.fssaiNumberErrorTv.visibility = View.VISIBLE
            binding.fssaiNumberErrorTv.text = activity.resources.getString(R.string.required)
        } else if (text.length < 14) {
            binding.fssaiNumberErrorTv.visibility = View.VISIBLE
            binding.fssaiNumberErrorTv.text = activity.resources.getString(R.string.invalid_fssai_number)
        } else {
            binding.fssaiNumberErrorTv.visibility = View.INVISIBLE
            binding.fssaiNumberErrorTv.text = activity.resources.getString(R.string.required)
        }

        binding.nextButton.isEnabled = activity.isFormValid()
    }
}
