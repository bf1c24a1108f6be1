/*
 * MQTT login name and password plus a keep-alive time, kept together as one serializable value.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class MqttAuthData(
    val mqttUserName: String,
    val mqttPassword: String,
    val keepAliveTime: Int
) : Serializable {

    /**
     * The password is printed as a fixed mask, so string forms, SessionData's included, never
     * contain it.
     */
    override fun toString(): String {
        return "MqttAuthData(mqttUserName=$mqttUserName, mqttPassword=****, keepAliveTime=$keepAliveTime)"
    }

}
