/*
 * Stand-in for Amazon Pay's hardened SDK (com.amazon.apay.hardened), which no registry here serves: the answer of
 * its account-linking page. Nothing runs that page, so a result never grants access: any result reads as denied.
 */
package com.amazon.apay.hardened.external.model

import android.content.Intent

class APayAuthResponse(val status: Status, val authCode: String? = null) {

    enum class Status { GRANTED, DENIED, FAILURE }

    companion object {
        /** The linking page's answer in its result; denied for any result (no page grants here), null for none. */
        @JvmStatic
        fun fromIntent(intent: Intent?): APayAuthResponse? = intent?.let { APayAuthResponse(Status.DENIED) }
    }
}
