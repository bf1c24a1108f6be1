/*
 * Stores the untrimmed text of phoneNumberEt as the sales lead phone number. It hides the phone
 * error without validating the text and recomputes submit from isSubmitEnabled.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.ActivityStepOneBinding

class SalesLeadSecondaryWatcher(
    private val binding: ActivityStepOneBinding,
    private val activity: StepOneActivityV2
): Function1<Editable, Unit> {

    override fun invoke(editable: Editable) {

        activity.onBoardingData.salesLeadInfo?.phoneNo = binding.phoneNumberEt.text.toString()
        binding.phoneError.visibility = View.INVISIBLE

        binding.submitBtn.isEnabled = activity.isSubmitEnabled()
    }
}
