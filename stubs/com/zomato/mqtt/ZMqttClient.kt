/*
 * Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: the client screens hand their topics
 * to. It keeps each listener's topics in [subscriptionStore] and sends the requests over the live connection
 * (MqttConnectionManager.mqttClient); with none up, only the store changes.
 */
package com.zomato.mqtt

import android.content.Context
import com.zomato.mqtt.init.MqttInitializer
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttException

/** Made with a screen's [context] (and the host's config and tracker, which the stand-in has no use for); one client serves the app. */
class ZMqttClient @JvmOverloads constructor(context: Context, config: Any? = null, tracker: Any? = null) {
    /** What the host signs in to the broker with. */
    var credentials: MqttCredentials? = null

    val subscriptionStore = SubscriptionStore()

    /** The host's log of the kit's steps. */
    val logger: MqttLogger?
        get() = MqttInitializer.logger

    /** [listener] joins the store, with no topics until it subscribes. */
    fun attach(listener: MqttListener) {
        subscriptionStore.subscriptions.getOrPut(listener) { mutableSetOf() }
    }

    /** Carries out [action]: the store is updated, then the broker is asked over the live connection. */
    fun enqueue(action: MqttAction) {
        val manager = MqttConnectionManager.mqttClient?.takeIf { it.isConnected() }
        when (action) {
            is SubscribeAction -> {
                val names = action.topics.map { it.name }
                subscriptionStore.subscriptions.getOrPut(action.listener) { mutableSetOf() }.addAll(names)
                if (manager == null || names.isEmpty()) return
                // The listener hears once the broker acknowledged the topics
                manager.subscribe(names.toTypedArray(), action.topics.map { it.qos }.toIntArray(), object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        manager.client?.onSubscribeSuccess(names.joinToString())
                        action.listener.onSubscribed(names.toTypedArray())
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        manager.client?.onSubscribeFailure(names.joinToString())
                    }
                })
            }
            is UnsubscribeAction -> {
                if (manager == null || action.topics.isEmpty()) return
                try {
                    manager.getAsyncClient().unsubscribe(action.topics.toTypedArray())
                    manager.client?.onUnsubscribeSuccess(action.topics.joinToString())
                } catch (e: MqttException) {
                    manager.client?.onUnsubscribeFailure(action.topics.joinToString())
                }
            }
        }
    }
}
