/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: the kinds of request a host hands the kit. */
package com.zomato.mqtt

enum class MqttRequestType {
    SUBSCRIBE,
    UNSUBSCRIBE,
    PUBLISH,
}
