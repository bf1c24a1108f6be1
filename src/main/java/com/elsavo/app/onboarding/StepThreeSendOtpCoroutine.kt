/*
 * Requests an OTP for the phone number in the onboarding user details and updates step three's
 * phone-verification views from the result. On success, the send button is disabled, the OTP entry
 * group appears, the phone and OTP errors are reset to the hidden required message, and a toast
 * confirms the send. On failure, the send button stays enabled, the OTP group is hidden, and the
 * server's error message is shown under the phone number.
 */
package com.elsavo.app.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.network.NetworkConstants
import java.util.HashMap

internal suspend fun sendOtp(activity: StepThreeActivityV2) {
    val map = HashMap<String, String>()
    val onBoardingData = activity.onBoardingData

    // userDetails and phoneNo must both be set before this call; if either is null, it throws
    // before any request is made.
    val phoneNo = onBoardingData.userDetails!!.phoneNo!!
    map["userPhoneNumber"] = phoneNo
    val response = activity.postRequest(
        NetworkConstants.SEND_OTP_URL,
        body = map
    )
    // A non-null body means the OTP was sent; otherwise the second part carries the error
    if (response.first != null) {
        activity.binding.apply {
            sendOtpBtn.isEnabled = false
            // The progress spinner and the verify layout are hidden, and resend is offered, in
            // both branches.
            verifyPhoneProgress.visibility = View.GONE
            verifyPhoneLayout.visibility = View.GONE
            resendOtpTv.visibility = View.VISIBLE
            DimensionUtils.setGroupVisibility(verifyOtpGp, isVisible = true)
            phoneNumberStatusTv.let {
                it.text = activity.getString(R.string.required)
                it.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
                it.visibility = View.INVISIBLE
            }
            otpErrorTv.let {
                it.text = activity.getString(R.string.required)
                it.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
                it.visibility = View.INVISIBLE
            }
            activity.showToast(HPToastPOJO(activity.getString(R.string.otp_sent_text)))
        }
    } else {
        activity.binding.apply {
            sendOtpBtn.isEnabled = true
            verifyPhoneProgress.visibility = View.GONE
            verifyPhoneLayout.visibility = View.GONE
            resendOtpTv.visibility = View.VISIBLE
            DimensionUtils.setGroupVisibility(verifyOtpGp, isVisible = false)
            // If the error part or its message is null, the status text is empty but is still made
            // visible.
            val errorMessage = response.second?.error?.message
            phoneNumberStatusTv.let {
                it.text = errorMessage
                it.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
                it.visibility = View.VISIBLE
            }
            otpErrorTv.let {
                it.text = activity.getString(R.string.required)
                it.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
                it.visibility = View.INVISIBLE
            }
        }
    }
}
