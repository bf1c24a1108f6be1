/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: the end of a disconnect. */
package com.zomato.mqtt

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/** A disconnect that went through ends [manager]'s place as the live connection; a failed one leaves it as it is. */
class MqttDisconnectListener(private val manager: MqttConnectionManager) : IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        MqttConnectionManager.onDisconnected(manager)
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = Unit
}
