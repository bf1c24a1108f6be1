/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: what a client signs in to the broker with. */
package com.zomato.mqtt

/** The broker's client id, its password token and the keep-alive interval in seconds (null: Paho's default). */
data class MqttCredentials(
    val clientId: String?,
    val token: String?,
    val keepAlive: Int?,
)
