package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2

/** Tells the callback screen's view model how its live connection is: lost (it counts the loss) or back. */
class CallbackConnectionStateHandler(private val callbackActivityVM: CallbackActivityVM) {
    fun reportConnectionState(code: Int, isFailure: Boolean) {
        AnalyticsTracker2.trackEvent("CALLBACK_CONNECTION_STATE", mapOf("code" to code.toString(), "failed" to isFailure.toString()))
        with(callbackActivityVM) {
            reconnecting = false
            if (isFailure) {
                retryCount++
                onDisconnect()
            } else {
                retryCount = 0
                onReconnect()
            }
        }
    }
}
