package com.zomato.chatsdk.chatcorekit.mqtt

/**
 * The chat's MQTT connection: the kit's live one, while it is up.
 */
object MqttConnectionManager {
    val mqttClient: com.zomato.mqtt.MqttConnectionManager?
        get() = com.zomato.mqtt.MqttConnectionManager.mqttClient
}
