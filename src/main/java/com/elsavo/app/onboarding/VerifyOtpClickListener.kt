/*
 * Handles a click on its view. It disables the send button, switches the verification area to a
 * busy state, hides the OTP group and clears the pin view. It then resets both status lines to a
 * hidden red Required message and launches ResendOtpJob on the activity's scope.
 */
package com.elsavo.app.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.StepThreeBinding
import com.elsavo.app.v2.utilities.DimensionUtils
import kotlinx.coroutines.launch

class VerifyOtpClickListener(
    private val binding: StepThreeBinding,
    private val activity: StepThreeActivityV2
): Function1<View, Unit> {

    override fun invoke(it: View) {

        with(binding.sendOtpBtn) {

            this.isEnabled = false
        }

        with(binding.verifyPhoneText) {

            visibility = View.GONE
        }

        with(binding.verifyPhoneProgress) {

            visibility = View.VISIBLE
        }

        with(binding.verifyPhoneLayout) {

            visibility = View.VISIBLE
        }

        DimensionUtils.setGroupVisibility(binding.verifyOtpGp, false)
        // Clearing the pin view drops any partly entered code, so the new OTP is entered from
        // empty. Unlike OtpCompleteListener, this listener saves no otpNo.
        binding.otpPinView.clear()

        with(binding.phoneNumberStatusTv) {

            val errorMessage = activity.getString(R.string.required)
            this.text = errorMessage
            setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            visibility = View.INVISIBLE
        }

        with(binding.otpErrorTv) {

            val errorMessage = activity.getString(R.string.required)
            this.text = errorMessage
            setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            visibility = View.INVISIBLE
        }

        activity.launch(activity.coroutineContext) { ResendOtpJob(activity).invokeSuspend() }
    }
}
