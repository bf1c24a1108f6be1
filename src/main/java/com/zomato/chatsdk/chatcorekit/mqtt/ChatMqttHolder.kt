package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.mqtt.MqttConnectionManager
import org.eclipse.paho.client.mqttv3.MqttException

/** The chat SDK's hold on the MQTT kit's live connection: whether one is up, and closing it before a reconnect. */
object ChatMqttHolder {

    val connectionManager: MqttConnectionManager?
        get() = MqttConnectionManager.mqttClient

    /** Closes the live connection, if any, so the next start connects with fresh credentials. */
    fun disconnect() {
        val manager = connectionManager ?: return
        try {
            if (manager.isConnected()) manager.getAsyncClient().disconnect()
        } catch (e: MqttException) {
            AnalyticsTracker2.logException(e)
        }
        MqttConnectionManager.onDisconnected(manager)
    }
}
