package com.application.services.uikit.customviews.betterotp

/** Told when the code typed into an [OtpEditText] is complete, with the code. */
interface OtpCompleteListener {
    fun onOtpComplete(otp: String?)
}
