/*
 * Stores the trimmed GSTIN on each edit and validates it. Empty text shows the required message,
 * fewer than 15 characters shows the invalid-GSTIN message, and anything longer hides the error;
 * the next button is then refreshed.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.elsavo.app.databinding.ActivityStepTwoV2Binding
import com.application.services.partner.R
import com.application.services.partner.data.trimToString

internal class StepTwoGstinTextListener(private val activity: StepTwoActivityV2, private val binding: ActivityStepTwoV2Binding) :
    Function1<Editable, Unit> {
    override fun invoke(it: Editable) {
        val gstin  = it.trimToString()
        activity.onBoardingData.accountInfo?.accountGSTIN?.name = gstin

        binding.apply {
            if (TextUtils.isEmpty(gstin)) {
                gstinNumberErrorTv.visibility = View.VISIBLE
                gstinNumberErrorTv.text = activity.resources.getString(R.string.required)
            } else if (gstin.length < 15) {
                gstinNumberErrorTv.visibility = View.VISIBLE
                gstinNumberErrorTv.text = activity.resources.getString(R.string.invalid_gstin_number)
            } else {
                gstinNumberErrorTv.visibility = View.INVISIBLE
                // The required text is restored while the error is hidden.
                gstinNumberErrorTv.text = activity.resources.getString(R.string.required)
            }
            nextButton.isEnabled = activity.isFormValid()
        }
    }
}
