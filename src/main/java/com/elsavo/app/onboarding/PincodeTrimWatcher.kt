/*
 * On each edit, stores the trimmed text of pincodeEt as the sales lead address zip code. It hides
 * the pincode error without validating the text and recomputes submit from isSubmitEnabled.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.ActivityStepOneBinding

class PincodeTrimWatcher(
    private val binding: ActivityStepOneBinding,
    private val activity: StepOneActivityV2): Function1<Editable, Unit> {

    override fun invoke(editable: Editable) {

        val pincode = binding.pincodeEt.text.toString().trim()
        activity.onBoardingData.salesLeadInfo?.address?.zipCode = pincode
        binding.pincodeError.visibility = View.INVISIBLE

        binding.submitBtn.isEnabled = activity.isSubmitEnabled()
    }
}
