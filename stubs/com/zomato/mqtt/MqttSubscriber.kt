/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: a screen that listens on a connection's topics. */
package com.zomato.mqtt

interface MqttSubscriber {
    /** The topics the connection is subscribed to changed; [topics] is the new set. */
    fun onTopicsChanged(topics: Array<String>)

    /** The messaging connection is up. A subscriber with nothing to do then keeps this default. */
    fun onMessagingConnected() {}

    /** The connection handed on a message with the id [id]; a subscriber with no use for it keeps this default. */
    fun onIdReceived(id: Long) {}
}
