/*
 * Stand-in for the in-house analytics library's (com.library.zomato.jumbo2) event sender, which no registry
 * serves. Analytics services are not rebuilt: a payload sent at once is logged, not sent.
 */
package com.library.zomato.jumbo2

import android.util.Log
import org.json.JSONObject

class JumboEventManager private constructor() {

    /** Sends [payload] without queueing it; the stand-in logs it. */
    fun sendImmediately(payload: JSONObject) {
        Log.d("Jumbo", "send now: $payload")
    }

    companion object {
        private val instance = JumboEventManager()

        @JvmStatic
        fun getInstance(): JumboEventManager = instance
    }
}
