/*
 * Handles edits of the step-one address field: copies the trimmed text into the onboarding data,
 * hides the error and rechecks whether submit is allowed.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.ActivityStepOneBinding

class StepOneTextChangedListener(
    private val binding: ActivityStepOneBinding,
    private val activity: StepOneActivityV2
) : (Editable?) -> Unit {

    override fun invoke(s: Editable?) {
        // The text is read again from the binding instead of the argument, and nothing is stored
        // while salesLeadInfo or address is null.
        activity.onBoardingData.salesLeadInfo
            ?.address
            ?.addressLine = binding.addressLineEt.text.toString().trim()

        binding.addressError.visibility = View.INVISIBLE
        binding.submitBtn.isEnabled = activity.isSubmitEnabled()
    }
}
