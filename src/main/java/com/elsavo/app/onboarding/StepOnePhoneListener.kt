/*
 * Text-change callback for the phone field that stores the untrimmed text on the sales lead, then
 * shows a required or invalid-number error, or hides the error, before refreshing the submit
 * button.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityStepOneBinding
import com.elsavo.app.model.AppUtils

class StepOnePhoneListener(
		private val binding: ActivityStepOneBinding,
		private val activity: StepOneActivityV2
) : (Editable?) -> Unit {
	override fun invoke(editable: Editable?) {
		activity.onBoardingData.salesLeadInfo?.run {
			phoneNo = binding.phoneNumberEt.text.toString()
		}
		// Reads back the stored value, so a null salesLeadInfo also shows the required error.
		if (activity.onBoardingData.salesLeadInfo?.phoneNo.isNullOrBlank()) {
			binding.phoneError.visibility = View.VISIBLE
			binding.phoneError.text = activity.resources.getString(R.string.required)
		} else {
			if (AppUtils.isValidPhoneNumber(activity.onBoardingData.salesLeadInfo?.phoneNo)) {
				binding.phoneError.visibility = View.INVISIBLE
			} else {
				binding.phoneError.text =
						activity.resources.getString(R.string.invalid_phone_number)
				binding.phoneError.visibility = View.VISIBLE
			}
		}
		binding.submitBtn.isEnabled = activity.isSubmitEnabled()
	}
}
