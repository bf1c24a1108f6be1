/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: what the kit tells its host of a connection. */
package com.zomato.mqtt

interface MqttClient {
    /** A connect is about to be tried with [params]; [isForeground] is whether the app is in the foreground. */
    fun onConnecting(params: MqttCredentials?, isForeground: Boolean)

    /** A connect by [clientId] failed with [message]; [willRetry] is whether another try is scheduled. */
    fun onConnectionFailed(clientId: String?, message: String?, willRetry: Boolean)

    /** The kit caught [e] at [tag] with [message]. */
    fun onException(tag: String, message: String, e: Exception?)

    /** The host asked for a [type] request on [topic]. */
    fun onRequestReceived(type: MqttRequestType, topic: String?)

    fun onConnectSuccess(connected: Boolean)

    /** Connect try number [attempt] failed with [exception] and the broker's reason [code]. */
    fun onConnectFailure(exception: Exception?, code: Int?, attempt: Int)

    fun onStatusChanged(isSocketExceptionHandled: Boolean, status: Boolean)

    fun onSubscribeRequested(subscriber: MqttSubscriber?, topic: String)

    fun onUnsubscribeRequested(subscriber: MqttSubscriber?, topic: String)

    /** The connection's event [name] came with [status]. */
    fun onEventReceived(name: String?, status: String?, isConnectEvent: Boolean)

    fun onMessageReceived(message: String?, topic: String, id: Long, failureFromNetwork: Boolean, qos: Long)

    /** The kit dropped its client. */
    fun onClientCleared()

    /** A connect is asked for after [retryDelay] seconds; [dryRun] when nothing is sent. */
    fun onConnectRequested(retryDelay: Int, dryRun: Boolean)

    fun onDisconnectFailure(exception: Exception?, code: Int?)

    fun onDisconnectSuccess()

    fun onSubscribeFailure(topics: String)

    fun onSubscribeSuccess(topics: String)

    fun onUnsubscribeFailure(topics: String)

    fun onUnsubscribeSuccess(topics: String)

    fun onPublishSuccess(topic: String)

    fun onPublishFailure(topic: String)

    fun onPublishRetry(retryCount: Long, topic: String)

    fun onDisconnected(reason: String?)
}
