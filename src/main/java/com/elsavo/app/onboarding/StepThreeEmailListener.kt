/*
 * Handles edits to step three's email field. It stores the trimmed text in the onboarding user
 * details, shows a required or invalid-email message, and then rechecks whether the form may be
 * submitted.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.StepThreeBinding
import com.elsavo.app.model.AppUtils
import com.application.services.partner.R
import com.application.services.partner.data.trimToString

internal class StepThreeEmailListener(private val binding: StepThreeBinding, private val activity: StepThreeActivityV2) :
    Function1<Editable, Unit> {
    override fun invoke(it: Editable) {
        activity.onBoardingData.userDetails?.email = it.trimToString()
        // The email is read back from userDetails, so when userDetails is null it stays null and
        // the required message shows.
        val email = activity.onBoardingData.userDetails?.email

        binding.apply {
            if (email.isNullOrBlank()) {
                emailErrorTv.visibility = View.VISIBLE
                emailErrorTv.text = activity.resources.getString(R.string.required)
            } else if (!AppUtils.isValidEmail(activity.onBoardingData.userDetails?.email)) {
                emailErrorTv.text = activity.resources.getString(R.string.invalid_email)
                emailErrorTv.visibility = View.VISIBLE
            } else {
                // The required text is put back while the error is hidden, so the view keeps its
                // default wording.
                emailErrorTv.text = activity.resources.getString(R.string.required)
                emailErrorTv.visibility = View.INVISIBLE
            }
            submitBtn.isEnabled = activity.isFormValid()
        }
    }
}
