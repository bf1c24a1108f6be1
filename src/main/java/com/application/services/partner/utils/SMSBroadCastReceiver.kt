package com.application.services.partner.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS retriever's broadcast and hands the message to the screen set with
 * [GsonProvider.setOtpListener]: the code alone when [extractOtp], else the whole message; a timeout
 * tells the screen so.
 */
class SMSBroadCastReceiver(private val extractOtp: Boolean) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        val listener = GsonProvider.otpListener ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                val otp = if (extractOtp) OTP_PATTERN.find(message)?.value ?: return else message
                listener.onOtpReceived(otp)
            }
            CommonStatusCodes.TIMEOUT -> listener.onSmsTimeout()
        }
    }

    private companion object {
        /** The first standalone run of four to six digits. */
        val OTP_PATTERN = Regex("(?<!\\d)\\d{4,6}(?!\\d)")
    }
}
