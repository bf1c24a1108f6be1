/*
 * Stores each edit as the user's email in the shared onboarding data, hides the email error
 * without validating the text, and recomputes submit from isFormValid.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.StepThreeBinding

class OutletFieldWatcher(
    private val binding: StepThreeBinding,
    private val activity: StepThreeActivityV2
) : Function1<Editable,Unit> {

    override fun invoke(editable: Editable) {

        activity.onBoardingData.userDetails?.email = PartnerUtils.trimToString(editable)
        binding.emailErrorTv.visibility = View.INVISIBLE
        binding.submitBtn.isEnabled = activity.isFormValid()
    }
}
