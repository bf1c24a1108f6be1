/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: the end of a connect attempt. */
package com.zomato.mqtt

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/** A connect that succeeds makes [manager] the live connection; one that fails is reported and tried again later. */
class MqttConnectActionListener(private val manager: MqttConnectionManager) : IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        manager.onConnected()
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        manager.client?.onConnectionFailed(manager.getAsyncClient().clientId, exception?.message, true)
        manager.scheduleReconnect()
    }
}
