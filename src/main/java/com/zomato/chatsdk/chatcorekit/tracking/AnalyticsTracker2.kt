package com.zomato.chatsdk.chatcorekit.tracking

import android.util.Log
import com.zomato.android.zcommons.baseClasses.CommonsCallback
import com.zomato.android.zcommons.baseClasses.CommonsEventData
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils

/** The chat SDK's error log and event tracking, handed on to the host once the SDK is initialised. */
object AnalyticsTracker2 {
    @JvmStatic
    fun logException(e: Throwable, isCritical: Boolean = false) {
        Log.e("ChatSDK", if (isCritical) "Critical error" else "Error", e)
        if (ChatUtils.isInitialised()) ChatUtils.chatCoreCallbacks.logException(e)
    }

    @JvmStatic
    fun trackEvent(eventName: String?, eventData: CommonsEventData?, callback: CommonsCallback?, isImmediate: Boolean) {
        require(!eventName.isNullOrBlank()) { "An event needs a name" }
        if (ChatUtils.isInitialised()) ChatUtils.chatCoreCallbacks.sendEvent("chat_sdk", eventName, eventData?.toString())
    }
}
