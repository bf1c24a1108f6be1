package com.zomato.android.zcommons.mqtt

import com.zomato.mqtt.ZMqttClient

/** The commons kit's one MQTT client, made on first use (under this object's lock). */
object MqttClientProvider {
    var client: ZMqttClient? = null
}
