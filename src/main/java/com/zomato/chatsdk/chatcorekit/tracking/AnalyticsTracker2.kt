package com.zomato.chatsdk.chatcorekit.tracking

import android.util.Log
import com.zomato.android.zcommons.baseClasses.CommonsCallback
import com.zomato.android.zcommons.baseClasses.CommonsEventData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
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

    /** A chat event with one value (e.g. the message id it concerns), or none. */
    @JvmStatic
    fun trackEvent(eventName: String?, eventValue: String? = null) {
        trackEvent(eventName, properties = eventValue?.let { mapOf("var1" to it) } ?: emptyMap())
    }

    /** A chat event with its properties, sent to the host as one label. */
    @JvmStatic
    fun trackEvent(eventName: String?, properties: Map<String, String?>) {
        require(!eventName.isNullOrBlank()) { "An event needs a name" }
        if (ChatUtils.isInitialised()) {
            ChatUtils.chatCoreCallbacks.sendEvent("chat_sdk", eventName, properties.takeIf { it.isNotEmpty() }?.toString())
        }
    }

    /** A button tap, with the id of the action it runs, if any. */
    @JvmStatic
    fun trackButtonClick(eventName: String?, actionId: String? = null) {
        trackEvent(eventName, actionId)
    }

    /** An error a screen met (e.g. data it needed was missing), with what it found. */
    @JvmStatic
    fun trackError(eventName: String?, properties: Map<String, String?>) {
        trackEvent(eventName, properties)
    }

    /** A chat message that failed to send: its id, whether the network was up and the chat's kind. */
    @JvmStatic
    fun trackChatEvent(eventName: String?, messageId: String?, networkAvailable: String?, formName: String?) {
        trackEvent(eventName, mapOf("var1" to messageId, "var2" to networkAvailable, "var3" to formName))
    }

    /** A chat API call that threw: logged with the address it called. */
    @JvmStatic
    fun logApiFailure(url: String?, e: Throwable) {
        Log.e("ChatSDK", "API call failed: $url", e)
        if (ChatUtils.isInitialised()) ChatUtils.chatCoreCallbacks.logException(e)
    }

    /** A chat API answer: one that did not succeed is told to the host, with its status and message. */
    @JvmStatic
    fun trackApiResponse(response: ApiResponse<*>?) {
        if (response == null || response.status == ResponseStatus.SUCCESS) return
        if (ChatUtils.isInitialised()) ChatUtils.chatCoreCallbacks.sendEvent("chat_sdk", "API_RESPONSE_${response.status.name}", response.message)
    }

    /** An exception a coroutine handler caught while calling [url] for [source] (the screen's action). */
    @JvmStatic
    fun logHandlerException(url: String?, source: String?, e: Throwable) {
        Log.e("ChatSDK", "$source failed calling $url", e)
        if (ChatUtils.isInitialised()) ChatUtils.chatCoreCallbacks.logException(e)
    }

    /** An exception that ended a chat flow ([exceptionSource]), with the address it was calling if any. */
    @JvmStatic
    fun logFlowException(throwable: Throwable, url: String? = null, exceptionSource: String? = null) {
        Log.e("ChatSDK", "${exceptionSource ?: "chat flow"} failed" + (url?.let { " calling $it" } ?: ""), throwable)
        if (ChatUtils.isInitialised()) ChatUtils.chatCoreCallbacks.logException(throwable)
    }

    /** A new event to fill in and hand to [trackEvent]. */
    @JvmStatic
    fun createEvent(): TrackingEvent = TrackingEvent()

    /** An event made by [createEvent], sent with its description and metadata. */
    @JvmStatic
    fun trackEvent(event: TrackingEvent) {
        trackEvent(event.eventName, mapOf("description" to event.description, "metadata" to event.metadata).filterValues { !it.isNullOrEmpty() })
    }
}
