/*
 * Calls the resend-OTP endpoint for the user's phone number and sets up the step-three views for
 * entering the code. Both outcomes leave the send button disabled, the resend link and OTP input
 * group visible and the phone status hidden. They differ only in the OTP error label, which stays
 * hidden on success and shows the server's error message on failure.
 */
package com.elsavo.app.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.network.NetworkConstants

class ResendOtpJob(private val activity: StepThreeActivityV2) {

    suspend fun invokeSuspend() {
        val stepThreeApiUrl = NetworkConstants.BaseUrlConstants.resendOtpUrl
        val params = HashMap<String, String>()
        // The !! operators throw if the user details or the phone number are null, before any
        // request is made.
        params.put("userPhoneNumber", activity.onBoardingData.userDetails!!.phoneNo!!)
        val pair = activity.postRequest(stepThreeApiUrl, body = params)
        val binding = activity.binding

        // A non-null first element of the returned pair counts as success, and the second element
        // carries the error on failure.
        if (pair.first != null) {
            binding.sendOtpBtn.isEnabled = false
            binding.resendOtpTv.visibility = View.VISIBLE
            binding.otpSentView.visibility = View.GONE
            binding.otpContainer.visibility = View.VISIBLE
            DimensionUtils.setGroupVisibility(binding.verifyOtpGp, true)
            binding.phoneNumberStatusTv.text = activity.getString(R.string.required)
            binding.phoneNumberStatusTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            binding.phoneNumberStatusTv.visibility = View.INVISIBLE
            binding.otpErrorTv.text = activity.getString(R.string.required)
            binding.otpErrorTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            binding.otpErrorTv.visibility = View.INVISIBLE
        } else {
            binding.sendOtpBtn.isEnabled = false
            binding.resendOtpTv.visibility = View.VISIBLE
            binding.otpSentView.visibility = View.GONE
            binding.otpContainer.visibility = View.VISIBLE
            DimensionUtils.setGroupVisibility(binding.verifyOtpGp, true)
            binding.phoneNumberStatusTv.text = activity.getString(R.string.required)
            binding.phoneNumberStatusTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            binding.phoneNumberStatusTv.visibility = View.INVISIBLE
            // With no error body the message is null, so the label is shown with blank text.
            val errorString: String? = pair.second?.error?.message
            binding.otpErrorTv.text = errorString
            binding.otpErrorTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
            binding.otpErrorTv.visibility = View.VISIBLE
        }
    }
}
