/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: what the kit tells its host of a connection. */
package com.zomato.mqtt

interface MqttClient {
    /** A connect is about to be tried with [params]; [isForeground] is whether the app is in the foreground. */
    fun onConnecting(params: MqttCredentials?, isForeground: Boolean)

    /** A connect by [clientId] failed with [message]; [willRetry] is whether another try is scheduled. */
    fun onConnectionFailed(clientId: String?, message: String?, willRetry: Boolean)
}
