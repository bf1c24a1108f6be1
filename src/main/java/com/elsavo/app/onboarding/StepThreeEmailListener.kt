package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.StepThreeBinding
import com.elsavo.app.model.AppUtils
import com.application.services.partner.R
import com.application.services.partner.data.trimToString

/**
 * Stores the trimmed email on each edit, then shows "required", "invalid" or no label under the
 * field.
 */
internal class StepThreeEmailListener(private val binding: StepThreeBinding, private val activity: StepThreeActivityV2) :
    Function1<Editable, Unit> {
    override fun invoke(it: Editable) {
        activity.onBoardingData.getUserDetails()?.email = it.trimToString()
        val email = activity.onBoardingData.getUserDetails()?.email

        binding.apply {
            // The blank check comes first, so an empty field reads "required" rather than
            // "invalid".
            if (email.isNullOrBlank()) {
                txtEmailNotValid.visibility = View.VISIBLE
                txtEmailNotValid.text = activity.resources.getString(R.string.required)
            } else if (!AppUtils.isValidEmail(activity.onBoardingData.getUserDetails()?.email)) {
                txtEmailNotValid.text = activity.resources.getString(R.string.invalid_email)
                txtEmailNotValid.visibility = View.VISIBLE
            } else {
                txtEmailNotValid.text = activity.resources.getString(R.string.required)
                txtEmailNotValid.visibility = View.INVISIBLE
            }
            // Submit is re-evaluated on every edit, whichever label state applies.
            btnSubmit.isEnabled = activity.isFormValid()
        }
    }
}
