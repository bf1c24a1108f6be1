/*
 * Shows a mismatch error when a non-blank stored confirm password differs from the stored
 * password.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.StepThreeBinding
import com.application.services.partner.R

internal class StepThreePasswordMatchListener(
    private val binding: StepThreeBinding,
    private val activity: StepThreeActivityV2
) : Function1<Editable, Unit> {
    /**
     * The edited text is ignored and only stored values are compared, so the confirm value must be
     * stored before this runs. The error is never hidden here.
     */
    override fun invoke(it: Editable) {
        val confirmPassword = activity.onBoardingData.userDetails?.confirmPassword
        if (confirmPassword != null && !confirmPassword.isBlank()) {
            val userDetails = activity.onBoardingData.userDetails
            if (userDetails?.password != userDetails?.confirmPassword) {
                binding.apply {
                    confirmPasswordErrorTv.setText(activity.resources.getString(R.string.password_does_not_match))
                    confirmPasswordErrorTv.visibility = View.VISIBLE
                }
            }
        }
    }
}
