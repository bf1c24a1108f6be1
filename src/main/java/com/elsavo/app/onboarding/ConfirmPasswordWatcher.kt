/*
 * Validates the confirm-password field on each text change. It stores the text from
 * PartnerUtils.trimToString in the shared onboarding user details, shows either a required or a
 * mismatch error, and then recomputes whether submit is enabled.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.StepThreeBinding

class ConfirmPasswordWatcher(private val binding: StepThreeBinding, private val activity: StepThreeActivityV2) : (Editable?) -> Unit {
	override fun invoke(string: Editable?) {
		activity.onBoardingData.userDetails?.confirmPassword = PartnerUtils.trimToString(string)
		// A null userDetails also lands here, because the safe call yields null, so the required
		// message is shown.
		if(activity.onBoardingData.userDetails?.confirmPassword.isNullOrBlank()) {
			binding.confirmPasswordErrorTv.visibility = View.VISIBLE
			binding.confirmPasswordErrorTv.text = activity.resources.getString(R.string.required)
		} else {
			val userDetails = activity.onBoardingData.userDetails
			if(userDetails?.password != userDetails?.confirmPassword) {
				binding.confirmPasswordErrorTv.text = activity.resources.getString(R.string.password_does_not_match)
				binding.confirmPasswordErrorTv.visibility = View.VISIBLE
			} else {
				// The label is reset to the required text while hidden, so it no longer holds the
				// mismatch message.
				binding.confirmPasswordErrorTv.text = activity.resources.getString(R.string.required)
				binding.confirmPasswordErrorTv.visibility = View.INVISIBLE
			}
		}
		// This runs after every branch and after the stored value changes, so isFormValid sees the
		// new confirm password.
		binding.submitBtn.isEnabled = activity.isFormValid()
	}
}
