/*
 * Stores each edit of the phone field and clears any saved OTP and the verified flag, so an
 * earlier verification is not kept. It then hides the status line and recomputes submit, without
 * validating the number itself.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.StepThreeBinding

class PhoneResetWatcher(
    private val binding: StepThreeBinding,
    private val activity: StepThreeActivityV2
) : Function1<Editable,Unit> {

    override fun invoke(editable: Editable) {

        val userInput = PartnerUtils.trimToString(editable)
        activity.onBoardingData.userDetails?.phoneNo = userInput
        activity.onBoardingData.userDetails?.otpNo = null
        activity.onBoardingData.userDetails?.isPhoneNoVerified = false
        binding.phoneNumberStatusTv.visibility = View.INVISIBLE

        binding.submitBtn.isEnabled = activity.isFormValid()
    }
}
