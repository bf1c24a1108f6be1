/*
 * Asks the server whether the entered phone number passes field validation, then lays out the
 * step-three views for the result. When the first value of the response pair is non-null, it hides
 * the phone status, shows the OTP-sent view and disables the send button. It then starts sending
 * the OTP in a new coroutine on the activity's context and logs an analytics event. Otherwise it
 * re-enables the send button and shows the server's error message under the phone field.
 */
package com.elsavo.app.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.data.RemoteConfigCallbacks
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class CheckPhoneNoValidityJob(private val activity: StepThreeActivityV2) {

    suspend fun invokeSuspend() {
        val stepThreeApiUrl = NetworkConstants.BaseUrlConstants.validateFieldUrl
        val params = RemoteConfigCallbacks.createSingleEntryMap("fieldName", "userPhone")
        // The user details and the phone number must both be non-null, or the !! operators throw
        // before any request is sent.
        params.put("value", activity.onBoardingData.userDetails!!.phoneNo!!)
        val pair = activity.postRequest(stepThreeApiUrl, body = params)
        val binding = activity.binding

        if (pair.first != null) {
            binding.sendOtpBtn.isEnabled = false
            binding.resendOtpTv.visibility = View.GONE
            binding.otpSentView.visibility = View.VISIBLE
            binding.otpContainer.visibility = View.VISIBLE
            DimensionUtils.setGroupVisibility(binding.verifyOtpGp, false)
            binding.phoneNumberStatusTv.text = activity.getString(R.string.required)
            binding.phoneNumberStatusTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            binding.phoneNumberStatusTv.visibility = View.INVISIBLE
            binding.otpErrorTv.text = activity.getString(R.string.required)
            binding.otpErrorTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            binding.otpErrorTv.visibility = View.INVISIBLE
            // The OTP send runs in its own coroutine, so the tracking call below does not wait for
            // it to finish.
            activity.launch(activity.coroutineContext) {
                sendOtp(activity)
            }
            activity.viewModel.trackEvent("hp_login_signup_s03_get_otp", null)
        } else {
            binding.sendOtpBtn.isEnabled = true
            binding.resendOtpTv.visibility = View.GONE
            binding.otpSentView.visibility = View.GONE
            binding.otpContainer.visibility = View.VISIBLE
            DimensionUtils.setGroupVisibility(binding.verifyOtpGp, false)
            // A missing error body gives a null message, which leaves the status label blank even
            // though it is shown.
            val errorString: String? = pair.second?.error?.message
            binding.phoneNumberStatusTv.text = errorString
            binding.phoneNumberStatusTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            binding.phoneNumberStatusTv.visibility = View.VISIBLE
            binding.otpErrorTv.text = activity.getString(R.string.required)
            binding.otpErrorTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            binding.otpErrorTv.visibility = View.INVISIBLE
        }
    }
}
