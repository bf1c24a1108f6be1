package com.zomato.chatsdk.chatcorekit.mqtt

import android.content.Context
import com.zomato.android.zcommons.mqtt.MqttClientProvider as CommonsMqttClientProvider
import com.zomato.mqtt.ZMqttClient

/** The chat's MQTT kit client: the app's one client (the commons kit's holder), made on first use. */
object MqttClientProvider {
    fun getClient(context: Context): ZMqttClient = synchronized(CommonsMqttClientProvider) {
        CommonsMqttClientProvider.client ?: ZMqttClient(context).also { CommonsMqttClientProvider.client = it }
    }
}
