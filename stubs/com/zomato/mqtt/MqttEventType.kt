/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: the kinds of step the kit logs. */
package com.zomato.mqtt

enum class MqttEventType {
    /** A screen's topics were compared with those it is subscribed to. */
    DIFFSUBSCRIBE,
}
