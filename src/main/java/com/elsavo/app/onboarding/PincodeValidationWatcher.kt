/*
 * Validates the pincode on each edit and stores it in the sales lead address. Blank input shows
 * Required, input shorter than six characters shows the invalid-pincode message, and submit is
 * recomputed afterwards.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityStepOneBinding

class PincodeValidationWatcher(
    private val binding: ActivityStepOneBinding,
    private val activity: StepOneActivityV2
): Function1<Editable, Unit> {

    override fun invoke(editable: Editable) {

        // Reads pincodeEt, not the Editable argument, and stores the trimmed value.
        val pincode = binding.pincodeEt.text.toString().trim()
        activity.onBoardingData.salesLeadInfo?.address?.zipCode = pincode

        if (pincode.isBlank()) {

            binding.pincodeError.visibility = View.VISIBLE

            with(binding.pincodeError) {

                text = activity.resources.getString(R.string.required)
            }
        } else {

            // For example, "56" shows the invalid message. Six or more characters fall through
            // with no change, so an error that is already visible stays visible.
            if (pincode.length < 6) {

                binding.pincodeError.visibility = View.VISIBLE

                with(binding.pincodeError) {

                    text = activity.resources.getString(R.string.invalid_pincode)
                }
            }
        }

        binding.submitBtn.isEnabled = activity.isSubmitEnabled()
    }
}
