/*
 * On each edit, stores the trimmed PAN in the account info, hides the PAN error without
 * validating, and refreshes whether the next button is enabled.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.data.trimToString
import com.elsavo.app.databinding.ActivityStepTwoV2Binding

internal class StepTwoPanInputListener(private val activity: StepTwoActivityV2, private val binding: ActivityStepTwoV2Binding) :
    Function1<Editable, Unit> {
    override fun invoke(it: Editable) {
        // Nothing is stored when accountInfo or accountPAN is null.
        activity.onBoardingData.accountInfo?.accountPAN?.name = it.trimToString()
        binding.apply {
            panNumberErrorTv.visibility = View.INVISIBLE
            nextButton.isEnabled = activity.isFormValid()
        }
    }
}
