/*
 * Stores the trimmed PAN on each edit and validates it. Empty text shows the required message,
 * fewer than 10 characters shows the invalid-PAN message, and anything longer hides the error; the
 * next button is then refreshed.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.elsavo.app.databinding.ActivityStepTwoV2Binding
import com.application.services.partner.R
import com.application.services.partner.data.trimToString

internal class StepTwoPanTextListener(private val activity: StepTwoActivityV2, private val binding: ActivityStepTwoV2Binding) :
    Function1<Editable, Unit> {

    override fun invoke(it: Editable) {
        val name = it.trimToString()
        activity.onBoardingData.accountInfo?.accountPAN?.name = name
        binding.apply {
            if (TextUtils.isEmpty(name)) {
                panNumberErrorTv.text = activity.resources.getString(R.string.required)
                panNumberErrorTv.visibility = View.VISIBLE
            } else if (name.length < 10) {
                panNumberErrorTv.visibility = View.VISIBLE
                panNumberErrorTv.text = activity.resources.getString(R.string.invalid_pan_card_number)
            } else {
                panNumberErrorTv.visibility = View.INVISIBLE
                // The required text is restored while the error is hidden.
                panNumberErrorTv.text = activity.resources.getString(R.string.required)
            }
            nextButton.isEnabled = activity.isFormValid()
        }
    }
}
