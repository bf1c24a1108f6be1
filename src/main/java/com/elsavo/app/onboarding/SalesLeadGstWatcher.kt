/*
 * Reads the trimmed outlet name from outletNameEt rather than from the Editable argument and
 * stores it in the sales lead info. It shows the outlet name error when the name is blank, hides
 * it otherwise, and then recomputes submit from isSubmitEnabled.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.ActivityStepOneBinding

class SalesLeadGstWatcher(
    private val binding: ActivityStepOneBinding,
    private val activity: StepOneActivityV2
): Function1<Editable, Unit> {

    override fun invoke(editable: Editable) {

        activity.onBoardingData.salesLeadInfo?.outletName = binding.outletNameEt.text.toString().trim()

        if (activity.onBoardingData.salesLeadInfo?.outletName.isNullOrBlank()) {

            binding.outletNameError.visibility = View.VISIBLE
        } else {

            binding.outletNameError.visibility = View.INVISIBLE
        }

        binding.submitBtn.isEnabled = activity.isSubmitEnabled()
    }
}
