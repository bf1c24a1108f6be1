/*
 * Bundles the MQTT credentials, a conversation id and four topic configurations for one session,
 * and every field is nullable with a null default. Its string form is built from the nested
 * toString methods, so it shows MqttAuthData's password mask and only the topic and qos of each
 * MqttTopicConfig.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class SessionData(

    val mqttAuthData: MqttAuthData? = null,
    val conversationId: String? = null,
    val conversationMqttConfig: MqttTopicConfig? = null,
    val conversationUserMqttConfig: MqttTopicConfig? = null,
    val userMqttConfig: MqttTopicConfig? = null,
    val typingMqttConfig: MqttTopicConfig? = null
) :
    Serializable {
    override fun toString(): String {
        return "SessionData(mqttAuthData=$mqttAuthData, conversationID=$conversationId, conversationMqttConfig=$conversationMqttConfig, conversationUserMqttConfig=$conversationUserMqttConfig, userMqttConfig=$userMqttConfig, typingMqttConfig=$typingMqttConfig)"
    }
}
