/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: the host's log of the kit's steps. */
package com.zomato.mqtt

interface MqttLogger {
    /** The kit took a step named [event] (e.g. "CONNECT_REQUEST"). */
    fun logEvent(event: String)

    /** A step of kind [type] over [details] (e.g. the topics); a plain log keeps the step's name. */
    fun log(type: MqttEventType, details: String) {
        logEvent(type.name)
    }
}
