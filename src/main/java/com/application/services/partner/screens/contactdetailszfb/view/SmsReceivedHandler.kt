package com.application.services.partner.screens.contactdetailszfb.view

import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Once the SMS retriever listens, the code screen's receiver is registered for its broadcast
 * (guarded by the retriever's permission), so a code that arrives by SMS fills the field.
 */
class SmsReceivedHandler(private val fragment: ZFBVerifyOTPFragment) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        val context = fragment.context ?: return
        ContextCompat.registerReceiver(
            context, fragment.smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED,
        )
    }
}
