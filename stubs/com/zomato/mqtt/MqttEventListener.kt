/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: a listener for the messages a connection receives. */
package com.zomato.mqtt

interface MqttEventListener {
    /** A message arrived; [json] is its payload as text. */
    fun onMqttEvent(json: String)
}
