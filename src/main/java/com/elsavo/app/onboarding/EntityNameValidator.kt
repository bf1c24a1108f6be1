/*
 * Validates the legal entity name as the user types. It stores the trimmed text in the onboarding
 * data, then shows one error message or hides the label, and finally refreshes whether Next is
 * enabled.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.ActivityStepTwoV2Binding
import com.elsavo.app.model.AppUtils

class EntityNameValidator(
    private val activity: StepTwoActivityV2,
    private val binding: ActivityStepTwoV2Binding
) : (Editable) -> Unit {

    override fun invoke(editable: Editable) {
        activity.onBoardingData.accountInfo?.organizationName =
            PartnerUtils.trimToString(editable)

        // The special-character check runs first, so a name that fails it shows only that message.
        // An empty or missing name that passes this check falls through to the required message.
        if (AppUtils.containsSpecialCharacters(activity.onBoardingData.accountInfo?.organizationName)) {
            binding.organisationNameErrorTv.visibility = View.VISIBLE
            binding.organisationNameErrorTv.text =
                activity.resources
                    .getString(R.string.legal_name_of_entity_should_not_contain)
        } else if (TextUtils.isEmpty(activity.onBoardingData.accountInfo?.organizationName)) {
            binding.organisationNameErrorTv.visibility = View.VISIBLE
            binding.organisationNameErrorTv.text = activity.resources.getString(R.string.required)
        } else {
            binding.organisationNameErrorTv.visibility = View.INVISIBLE
        }

        binding.nextButton.isEnabled = activity.isFormValid()
    }
}
