package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

/**
 * MQTT defines QoS levels 0, 1 and 2; qos is not range-checked here.
 */
data class MqttTopicConfig(val topic: String, val qos: Int) : Serializable {
    override fun toString(): String {
        return "MqttTopicConfig(topic=$topic, qos=$qos)"
    }
}
