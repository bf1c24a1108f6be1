package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.mqtt.MqttRequestType

/**
 * What the chat's MQTT connection reports on the event bus (under [MqttEventTracker.EventKey]): its connection's
 * state, requests, messages, subscriptions and publishes, and errors.
 */
sealed class ZMqttEvent {
    object Connected : ZMqttEvent()
    object ConnectionLost : ZMqttEvent()
    object ReconnectCompleted : ZMqttEvent()

    /** The connection's state changed; listeners take [isConnected] only when [shouldUpdate]. */
    class StatusChanged(val shouldUpdate: Boolean, val isConnected: Boolean) : ZMqttEvent()

    class ConnectRequest(val retryDelay: Int, val dryRun: Boolean) : ZMqttEvent()
    class ConnectSuccess(val connected: Boolean) : ZMqttEvent()
    class ConnectFailure(val exception: Exception?, val code: Int?, val attempt: Int) : ZMqttEvent()
    class Disconnect(val reason: String?) : ZMqttEvent()
    class DisconnectFailure(val exception: Exception?, val code: Int?) : ZMqttEvent()
    class OnDisconnectSuccess : ZMqttEvent()
    class Status(val isSocketExceptionHandled: Boolean, val status: Boolean) : ZMqttEvent()
    class Received(val name: String?, val status: String?, val isConnectEvent: Boolean) : ZMqttEvent()

    /** A request of [type] on [topic]. */
    class RequestReceived(val type: MqttRequestType?, val topic: String?) : ZMqttEvent()

    class MessageReceived(val message: String?, val topic: String, val failureFromNetwork: Boolean, val id: Long) : ZMqttEvent()
    class SubscribeSuccess(val topics: String) : ZMqttEvent()
    class SubscribeFailure(val topics: String) : ZMqttEvent()
    class UnsubscribeSuccess(val topics: String) : ZMqttEvent()
    class UnsubscribeFailure(val topics: String) : ZMqttEvent()
    class PublishSuccess(val topic: String) : ZMqttEvent()
    class PublishFailure(val topic: String) : ZMqttEvent()
    class Error(val tag: String, val message: String, val e: Exception?) : ZMqttEvent()
}
