/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: the requests a host queues on the kit's client. */
package com.zomato.mqtt

sealed interface MqttAction

/** Subscribe [listener] to [topics]. */
class SubscribeAction(val topics: List<MqttTopic>, val listener: MqttListener) : MqttAction

/** Unsubscribe the connection from the topics named [topics]. */
class UnsubscribeAction(val topics: List<String>) : MqttAction
