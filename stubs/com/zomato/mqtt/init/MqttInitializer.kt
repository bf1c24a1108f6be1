/*
 * Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: the module that hosts the kit
 * hands it its communicator at start. Connections join with the chat window, over Paho.
 */
package com.zomato.mqtt.init

import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.mqtt.MqttLogger

object MqttInitializer {
    var communicator: AppCommunicator? = null

    /** The host's log of the kit's steps; none until the host sets one. */
    var logger: MqttLogger? = null
}
