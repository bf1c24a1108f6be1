/*
 * Handles edits to the organisation name field by storing the trimmed text, hiding that field's
 * error label and refreshing whether Next is enabled.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.ActivityStepTwoV2Binding

class AccountNameInputHandler(
    private val activity: StepTwoActivityV2,
    private val binding: ActivityStepTwoV2Binding
) : (Editable) -> Unit {

    override fun invoke(editable: Editable) {
        // If accountInfo is null, the safe call skips the store, but the label and button are
        // still updated.
        activity.onBoardingData.accountInfo?.organizationName =
            PartnerUtils.trimToString(editable)

        binding.organisationNameErrorTv.visibility = View.INVISIBLE
        binding.nextButton.isEnabled = activity.isFormValid()
    }
}
