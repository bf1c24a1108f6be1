/*
 * Reacts when the OTP pin view is filled. It saves the entered code, disables the send button,
 * puts the phone-verification area into a busy state and hides the OTP group. It then resets both
 * status lines to a hidden red Required message and launches verifyOtpCoroutine on the activity's
 * scope.
 */
package com.elsavo.app.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.StepThreeBinding
import com.elsavo.app.utility.Pinview
import com.elsavo.app.v2.utilities.DimensionUtils
import kotlinx.coroutines.launch

class OtpCompleteListener(
    private val binding: StepThreeBinding,
    private val activity: StepThreeActivityV2): Pinview.PinviewListener {

    override fun onPinCompleted(pinview: Pinview, fromUser: Boolean) {

        // The code is taken from pinview.value. The fromUser flag is never checked, so a filled
        // pin view is handled the same way however it was filled.
        activity.onBoardingData.userDetails?.otpNo = pinview.value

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

        // Both status lines get the Required text in red but stay INVISIBLE, so any earlier
        // message is cleared before verification starts.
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

        activity.launch(activity.coroutineContext) { verifyOtpCoroutine(activity) }
    }
}
