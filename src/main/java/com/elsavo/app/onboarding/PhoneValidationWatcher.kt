/*
 * Validates the phone field on each edit. It stores the number and clears the OTP and the verified
 * flag. It then shows a red Required or invalid-number message on the status line when needed, and
 * recomputes submit.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.StepThreeBinding
import com.elsavo.app.model.AppUtils

class PhoneValidationWatcher(
    private val binding: StepThreeBinding,
    private val activity: StepThreeActivityV2
) : Function1<Editable, Unit> {

    override fun invoke(editable: Editable) {

        val userInput = PartnerUtils.trimToString(editable)
        activity.onBoardingData.userDetails?.phoneNo = userInput
        activity.onBoardingData.userDetails?.otpNo = null
        activity.onBoardingData.userDetails?.isPhoneNoVerified = false

        // A blank number shows Required, and a non-blank number that isValidPhoneNumber rejects
        // shows the invalid message. A valid number leaves the status line as it was, because no
        // branch here hides it.
        if (activity.onBoardingData.userDetails?.phoneNo.isNullOrBlank()) {

            with(binding.phoneNumberStatusTv) {

                text = activity.resources.getString(R.string.required)
                setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
                visibility = View.VISIBLE
            }
        } else {

            if (!AppUtils.isValidPhoneNumber(activity.onBoardingData.userDetails?.phoneNo)) {

                with(binding.phoneNumberStatusTv) {

                    text = activity.resources.getString(R.string.invalid_phone_number)
                    setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
                    visibility = View.VISIBLE
                }
            }
        }

        // Submit is recomputed in every case, including the valid one.
        binding.submitBtn.isEnabled = activity.isFormValid()
    }
}
