package com.elsavo.app.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.v2.utilities.setVisible
import com.elsavo.network.NetworkConstants

/**
 * Verifies the entered OTP for the phone number in onBoardingData. Both phoneNo and otpNo must be
 * set, or the !! throws before any request.
 */
suspend fun verifyOtpCoroutine(activity: StepThreeActivityV2) {
	val url = NetworkConstants.verifyOtpUrl
	val requestBody =
			hashMapOf("PhoneNumber" to activity.onBoardingData.userDetails!!.phoneNo!!, "OtpNumber" to activity.onBoardingData.userDetails!!.otpNo!!)
	val response = activity.callApi(url, requestBody = requestBody)
	// A non-null first element of the callApi pair counts as success. Otherwise the second element
	// carries the error.
	if (response.first != null) { // Success
		activity.onBoardingData.userDetails?.isPhoneNoVerified = true
		// isFormValid is read after isPhoneNoVerified is set, so the submit state reflects the
		// verified phone.
		activity.binding.submitButton.isEnabled = activity.isFormValid()
		activity.binding.sendOtpButton.isEnabled = false
		activity.binding.otpLayout.visibility = View.VISIBLE
		activity.binding.phoneLayout.visibility = View.GONE
		activity.binding.resendLayout.visibility = View.VISIBLE
		activity.binding.resendTimerView.reset()
		activity.binding.verifyOtpGp.setVisible(false)
		
		val otpRequired = activity.getString(R.string.required)
		activity.binding.otpErrorText.text = otpRequired
		activity.binding.otpErrorText.setTextColor(
				ContextCompat.getColor(activity, android.R.color.holo_red_light))
		activity.binding.otpErrorText.visibility = View.INVISIBLE
		
		val otpStatus = activity.getString(R.string.verified_phone_number_text)
		activity.binding.otpStatusText.text = otpStatus
		activity.binding.otpStatusText.setTextColor(
				ContextCompat.getColor(activity, R.color.colorPrimaryDarkHPRebranded))
		activity.binding.otpStatusText.visibility = View.VISIBLE
		
		activity.viewModel.trackEvent("hp_login_signup_s03_otp_verified", null)
		
	} else {
		val result = response.second
		activity.binding.submitButton.isEnabled = activity.isFormValid()
		// The rejected code is cleared from onBoardingData, so a new OTP must be entered.
		activity.onBoardingData.userDetails?.otpNo = null
		activity.binding.sendOtpButton.isEnabled = false
		activity.binding.otpLayout.visibility = View.VISIBLE
		activity.binding.phoneLayout.visibility = View.GONE
		activity.binding.resendLayout.visibility = View.VISIBLE
		// Unlike on success, the verify group stays visible so another code can be submitted.
		activity.binding.verifyOtpGp.setVisible(true)
		activity.binding.resendTimerView.reset()
		
		val otpRequired = activity.getString(R.string.required)
		activity.binding.otpErrorText.text = otpRequired
		activity.binding.otpErrorText.setTextColor(
				ContextCompat.getColor(activity, android.R.color.holo_red_light))
		activity.binding.otpErrorText.visibility = View.INVISIBLE
		val verificationError = result?.error?.message
		// If the error has no message, the status text is set to null and shows empty.
		activity.binding.otpStatusText.text = verificationError
		activity.binding.otpStatusText.setTextColor(
				ContextCompat.getColor(activity, android.R.color.holo_red_light))
		activity.binding.otpStatusText.visibility = View.VISIBLE
		
	}
}
