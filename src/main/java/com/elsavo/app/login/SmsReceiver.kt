package com.elsavo.app.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS retriever's broadcast and hands the OTP it carries (the message's last word,
 * when it is six digits) to [callback].
 */
class SmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val otp = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.split(" ")?.lastOrNull() ?: return
        if (otp.length != 6 || otp.toIntOrNull() == null) return
        callback?.invoke(otp)
    }

    companion object {
        /** The screen waiting for an OTP; null when none is. */
        var callback: ((String) -> Unit)? = null
    }
}
