/*
 * Handles edits to the entity name field on the step three screen. Each edit stores the text from
 * PartnerUtils.trimToString as the user's name in the shared onboarding data, shows or hides a
 * single error line, and then recomputes whether submit is enabled from isFormValid.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.StepThreeBinding
import com.elsavo.app.model.AppUtils

class EntityNameListener(
    private val binding: StepThreeBinding,
    private val activity: StepThreeActivityV2
) : Function1<Editable,Unit> {
    override fun invoke(editable: Editable) {
        activity.onBoardingData.userDetails?.name = PartnerUtils.trimToString(editable)

        // The special-character check runs first, so a flagged name shows that message even if it
        // would pass the emptiness check. The error is hidden only when the name is neither
        // flagged nor empty.
        if (AppUtils.containsSpecialCharacters(activity.onBoardingData.userDetails?.name)) {

            with(binding.usernameErrorTv) {

                visibility = View.VISIBLE

                text = activity.resources.getString(R.string.user_name_of_entity_should_not_contain)
            }

        } else if (activity.onBoardingData.userDetails?.name.isNullOrEmpty()) {

            with(binding.usernameErrorTv) {

                visibility = View.VISIBLE

                text = activity.resources.getString(R.string.required)
            }

        } else {

            // INVISIBLE rather than GONE keeps the error line's space in the layout, so the fields
            // below do not shift as the error toggles.
            binding.usernameErrorTv.visibility = View.INVISIBLE
        }

        binding.submitBtn.isEnabled = activity.isFormValid()
    }

}
