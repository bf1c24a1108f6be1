/*
 * Stand-in for Amazon Pay's hardened SDK (com.amazon.apay.hardened), which no registry here serves: an error the
 * SDK reports in a result. The stand-in's results carry none.
 */
package com.amazon.apay.hardened.external.model

import android.content.Intent

class APayError(val code: String?, val message: String?) {

    companion object {
        /** The SDK's error in a result; none here. */
        @JvmStatic
        fun fromIntent(intent: Intent?): APayError? = null
    }
}
