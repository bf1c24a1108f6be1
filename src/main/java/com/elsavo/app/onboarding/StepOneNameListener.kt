/*
 * Text-change callback that copies the trimmed email field into the sales lead, hides the email
 * error and refreshes the submit button's enabled state.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.ActivityStepOneBinding

class StepOneNameListener(private val binding: ActivityStepOneBinding,private val activity: StepOneActivityV2):(Editable?)->Unit {
	override fun invoke(editable: Editable?) {
		activity.onBoardingData.salesLeadInfo?.run {
			email = binding.emailEt.text.toString().trim()
		}
		binding.emailError.visibility = View.INVISIBLE
		binding.submitBtn.isEnabled = activity.isSubmitEnabled()
	}
	
}
