/*
 * Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: the listeners that hear of every
 * message a connection receives (MqttConnectionManager tells them).
 */
package com.zomato.mqtt.common

import com.zomato.mqtt.MqttEventListener
import java.util.concurrent.CopyOnWriteArrayList

object MqttListeners {
    @JvmField
    val listeners: MutableList<MqttEventListener> = CopyOnWriteArrayList()
}
