/*
 * Sends the stored phone number and OTP to the verify-OTP endpoint and updates the step-three
 * screen from the result. A non-null first element of the returned pair means success, so the
 * phone is marked verified, the OTP input group is hidden and a verified status is shown.
 * Otherwise the entered OTP is cleared, the OTP group stays visible and the server's error message
 * is shown as the status.
 */
package com.elsavo.app.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.network.NetworkConstants

suspend fun verifyOtpCoroutine(activity: StepThreeActivityV2) {
	val url = NetworkConstants.verifyOtpUrl
	// Each !! throws if userDetails, its phone number or its OTP is null, so callers must set them
	// before calling.
	val requestBody =
			hashMapOf("PhoneNumber" to activity.onBoardingData.userDetails!!.phoneNo!!, "OtpNumber" to activity.onBoardingData.userDetails!!.otpNo!!)
	val response = activity.postRequest(url, body = requestBody)
	if (response.first != null) { // Success
		activity.onBoardingData.userDetails?.isPhoneNoVerified = true
		// Recomputed after setting the verified flag so the check sees the new value.
		activity.binding.submitBtn.isEnabled = activity.isFormValid()
		activity.binding.sendOtpBtn.isEnabled = false
		activity.binding.otpContainer.visibility = View.VISIBLE
		activity.binding.verifyPhoneLayout.visibility = View.GONE
		activity.binding.resendOtpTv.visibility = View.VISIBLE
		activity.binding.resendTimerView.reset()
		DimensionUtils.setGroupVisibility(activity.binding.verifyOtpGp, false)
		
		// The OTP error is reset to the required message in red but kept invisible.
		val otpRequired = activity.getString(R.string.required)
		activity.binding.otpErrorTv.text = otpRequired
		activity.binding.otpErrorTv.setTextColor(
				ContextCompat.getColor(activity, android.R.color.holo_red_light))
		activity.binding.otpErrorTv.visibility = View.INVISIBLE
		
		val otpStatus = activity.getString(R.string.verified_phone_number_text)
		activity.binding.phoneNumberStatusTv.text = otpStatus
		activity.binding.phoneNumberStatusTv.setTextColor(
				ContextCompat.getColor(activity, R.color.colorPrimaryDarkHPRebranded))
		activity.binding.phoneNumberStatusTv.visibility = View.VISIBLE
		
		activity.viewModel.trackEvent("hp_login_signup_s03_otp_verified", null)
		
	} else {
		val result = response.second
		activity.binding.submitBtn.isEnabled = activity.isFormValid()
		// Clearing the OTP forces a fresh entry before another verify attempt.
		activity.onBoardingData.userDetails?.otpNo = null
		activity.binding.sendOtpBtn.isEnabled = false
		activity.binding.otpContainer.visibility = View.VISIBLE
		activity.binding.verifyPhoneLayout.visibility = View.GONE
		activity.binding.resendOtpTv.visibility = View.VISIBLE
		DimensionUtils.setGroupVisibility(activity.binding.verifyOtpGp, true)
		activity.binding.resendTimerView.reset()
		
		val otpRequired = activity.getString(R.string.required)
		activity.binding.otpErrorTv.text = otpRequired
		activity.binding.otpErrorTv.setTextColor(
				ContextCompat.getColor(activity, android.R.color.holo_red_light))
		activity.binding.otpErrorTv.visibility = View.INVISIBLE
		// This is null when the pair carries no error, which leaves the status text empty.
		val verificationError = result?.error?.message
		activity.binding.phoneNumberStatusTv.text = verificationError
		activity.binding.phoneNumberStatusTv.setTextColor(
				ContextCompat.getColor(activity, android.R.color.holo_red_light))
		activity.binding.phoneNumberStatusTv.visibility = View.VISIBLE
		
	}
}
