/*
 * Reports uncaught coroutine exceptions as handler exceptions against the URL built from
 * "user/pubsubconfig". It uses the source label "mqtt_reconnection_flow", the same one as
 * MqttReconnectionExceptionHandler, and changes no UI state.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PubSubConfigExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AnalyticsTracker2.logHandlerException(ApiUrlBuilder.buildUrl("user/pubsubconfig"), "mqtt_reconnection_flow", exception)
    }
}
