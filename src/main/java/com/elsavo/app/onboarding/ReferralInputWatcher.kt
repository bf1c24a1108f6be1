/*
 * On each text change, stores the converted text as userDetails.name, hides the username error and
 * re-evaluates whether submit is enabled. A null userDetails skips the store.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.StepThreeBinding

class ReferralInputWatcher(private val binding: StepThreeBinding, private val activity: StepThreeActivityV2) : (Editable?) -> Unit {
	override fun invoke(string: Editable?) {
		activity.onBoardingData.userDetails?.name = PartnerUtils.trimToString(string)
		binding.usernameErrorTv.visibility = View.INVISIBLE
		binding.submitBtn.isEnabled = activity.isFormValid()
	}
}
