package com.zomato.chatsdk.chatcorekit.mqtt

import android.content.Context
import com.zomato.mqtt.ZMqttClient

/** The chat's one MQTT kit client, made on first use. */
object MqttClientProvider {
    private var client: ZMqttClient? = null

    @Synchronized
    fun getClient(context: Context): ZMqttClient = client ?: ZMqttClient(context).also { client = it }
}
