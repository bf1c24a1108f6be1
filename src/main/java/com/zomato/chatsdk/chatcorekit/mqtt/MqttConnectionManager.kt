package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import org.eclipse.paho.client.mqttv3.MqttException

/**
 * The chat's MQTT connection: the kit's live one, while it is up.
 */
object MqttConnectionManager {
    val mqttClient: com.zomato.mqtt.MqttConnectionManager?
        get() = com.zomato.mqtt.MqttConnectionManager.mqttClient

    /** Closes the live connection, if any, so the next start connects with fresh credentials. */
    fun disconnect() {
        val manager = mqttClient ?: return
        try {
            if (manager.isConnected()) manager.getAsyncClient().disconnect()
        } catch (e: MqttException) {
            AnalyticsTracker2.logException(e)
        }
        com.zomato.mqtt.MqttConnectionManager.onDisconnected(manager)
    }
}
