/*
 * Handles uncaught exceptions in the MQTT reconnection flow. It first calls the view model's
 * updateErrorBanner with HttpURLConnection.HTTP_OK and true, then reports the exception to
 * AnalyticsTracker2 under the source "mqtt_reconnection_flow".
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlinx.coroutines.CoroutineExceptionHandler
import java.net.HttpURLConnection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MqttReconnectionExceptionHandler(
    private val vm: ChatSDKMainActivityVM
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        vm.updateErrorBanner(HttpURLConnection.HTTP_OK, true)
        AnalyticsTracker2.logFlowException(
            throwable = exception,
            exceptionSource = "mqtt_reconnection_flow"
        )
    }
}
