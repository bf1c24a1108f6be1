package com.application.services.partner.utils

/** A screen that takes the one-time code read from the SMS the server sent (see [SMSBroadCastReceiver]). */
interface OtpAutoFillCallback {
    fun onOtpReceived(otp: String?)

    /** The SMS retriever stopped waiting without a message; the code can still be typed. */
    fun onSmsTimeout()
}
