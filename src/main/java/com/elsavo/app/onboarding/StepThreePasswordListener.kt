/*
 * On each edit of the confirm-password field, stores the trimmed value, hides any mismatch error,
 * and refreshes whether submit is enabled.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.StepThreeBinding
import com.application.services.partner.data.trimToString

internal class StepThreePasswordListener(private val binding: StepThreeBinding, private val activity: StepThreeActivityV2) : Function1<Editable, Unit> {
    override fun invoke(it: Editable) {
        activity.onBoardingData.userDetails?.confirmPassword = it.trimToString()
        binding.apply {
            // StepThreePasswordMatchListener is the code that shows this error again.
            confirmPasswordErrorTv.visibility = View.INVISIBLE
            submitBtn.isEnabled = activity.isFormValid()
        }
    }
}
