/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: a topic a screen asks the kit for. */
package com.zomato.mqtt

/** The topic [name] and the quality of service [qos] it is subscribed with. */
data class MqttTopic(val name: String, val qos: Int)
