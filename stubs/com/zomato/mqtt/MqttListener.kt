/*
 * Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: a screen told of a connection's
 * topics, beats, messages and loss. Every callback has a default, so a listener overrides only those it needs; the
 * fuller forms hand on to the plainer ones.
 */
package com.zomato.mqtt

interface MqttListener {
    /** The connection is subscribed to [topic]. */
    fun onSubscribed(topic: Array<String>) {
        onTopicsSubscribed(topic)
    }

    fun onTopicsSubscribed(topics: Array<String>?) {}

    /** The broker was last heard from at [lastReceivedTimestamp] (millis). */
    fun onHeartbeat(lastReceivedTimestamp: Long) {}

    /** The connection dropped, with [message] saying why. */
    fun onDisconnected(message: String?) {
        onConnectionLost()
    }

    fun onConnectionLost() {}

    /** [message] arrived on [topic]. */
    fun onMessage(message: String?, topic: String?) {
        onMessage(message)
    }

    fun onMessage(message: String?) {}

    /** The message [messageId] this side published was delivered. */
    fun onDeliveryComplete(messageId: Long) {}
}
