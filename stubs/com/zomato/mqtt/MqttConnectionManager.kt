/*
 * Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: one connection to the broker at
 * [serverUri] over Paho's MqttAsyncClient, reported to its [MqttClient].
 */
package com.zomato.mqtt

import com.zomato.mqtt.common.MqttListeners
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class MqttConnectionManager(
    val serverUri: String,
    val connectionParams: MqttCredentials,
    var client: MqttClient? = null,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var asyncClient: MqttAsyncClient? = null
    private var reconnectAttempts = 0

    /** The topics asked for on this connection (name -> qos), asked for again after each reconnect. */
    private val topics = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** The topics the broker acknowledged (SUBACK) since the connection last came up; messages on them now arrive. */
    val subscribedTopics: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** The listener of the connect under way until it hears: Paho drops its call when the connection is lost just after the broker took it. */
    private val unheard = java.util.concurrent.atomic.AtomicReference<IMqttActionListener?>()

    /** Paho's client for this connection, made on first use; arriving messages go to [client]. A connect's listener hears once. */
    fun getAsyncClient(): MqttAsyncClient = asyncClient ?: object : MqttAsyncClient(
        serverUri,
        connectionParams.clientId ?: MqttAsyncClient.generateClientId(),
        MemoryPersistence(),
    ) {
        override fun connect(options: MqttConnectOptions, userContext: Any?, callback: IMqttActionListener?): IMqttToken =
            super.connect(options, userContext, callback?.also { unheard.set(it) }?.let { listener ->
                object : IMqttActionListener {
                    override fun onSuccess(token: IMqttToken?) { if (unheard.compareAndSet(listener, null)) listener.onSuccess(token) }
                    override fun onFailure(token: IMqttToken?, e: Throwable?) { if (unheard.compareAndSet(listener, null)) listener.onFailure(token, e) }
                }
            })
    }.also { paho ->
        paho.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {
                subscribedTopics.clear()
                onDisconnected(this@MqttConnectionManager)
                client?.onDisconnected(cause?.message)
                // A connect that has not heard fails with the loss (its listener tries again), else this tries again
                unheard.getAndSet(null)?.onFailure(null, cause) ?: scheduleReconnect()
            }

            override fun messageArrived(topic: String?, message: MqttMessage) {
                val json = String(message.payload, Charsets.UTF_8)
                client?.onMessageReceived(json, topic.orEmpty(), message.id.toLong(), false, message.qos.toLong())
                handler.post { MqttListeners.listeners.forEach { it.onMqttEvent(json) } }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) = Unit
        })
        asyncClient = paho
    }

    /** The sign-in the broker takes: the client id as user name, the token as password. */
    fun buildConnectOptions(): MqttConnectOptions = MqttConnectOptions().apply {
        isCleanSession = true
        connectionParams.clientId?.let { userName = it }
        connectionParams.token?.let { password = it.toCharArray() }
        connectionParams.keepAlive?.let { keepAliveInterval = it }
    }

    fun isConnected(): Boolean = asyncClient?.isConnected == true

    /** The listeners of subscriptions lost with their connection before the broker acknowledged them; they hear on the reconnect's. */
    private val waiting = java.util.concurrent.ConcurrentLinkedQueue<IMqttActionListener>()

    /**
     * Subscribes to [names] with [qos]; [listener] hears once the broker acknowledged them. The topics are kept, so a
     * connection lost before (a broker may drop one subscribed too soon after its connect) subscribes them on reconnect,
     * and [listener] hears then.
     */
    fun subscribe(names: Array<String>, qos: IntArray, listener: IMqttActionListener? = null) {
        names.forEachIndexed { i, name -> topics[name] = qos[i] }
        try {
            getAsyncClient().subscribe(names, qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    subscribedTopics.addAll(names)
                    listener?.onSuccess(asyncActionToken)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    if (listener != null && !isConnected()) waiting += listener else listener?.onFailure(asyncActionToken, exception)
                }
            })
        } catch (e: MqttException) {
            // Not connected any more: the reconnect subscribes them, and the listener hears then
            listener?.let(waiting::add)
            client?.onSubscribeFailure(names.joinToString())
        }
    }

    /** The kit keeps no subscribers, so there is none to remove. */
    fun removeSubscriber(subscriber: MqttSubscriber) = Unit

    /** Nor listeners, so there is none to remove either. */
    fun removeListener(listener: MqttListener) = Unit

    /** A connect succeeded: this is the live connection, and [client] is told. */
    fun onConnected() {
        reconnectAttempts = 0
        mqttClient = this
        client?.onConnectSuccess(true)
        val again = topics.toList()
        if (again.isNotEmpty()) subscribe(again.map { it.first }.toTypedArray(), again.map { it.second }.toIntArray(), object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) = generateSequence { waiting.poll() }.forEach { it.onSuccess(asyncActionToken) }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = Unit
        })
    }

    /**
     * Tries to connect again after a wait that doubles with each failed try (1 s, 2 s, 4 s ... up to a minute); as the
     * kit's connect step does, only while the app is in the foreground.
     */
    fun scheduleReconnect() {
        val delayMillis = minOf(MAX_RECONNECT_DELAY_MS, 1000L shl minOf(reconnectAttempts, 6))
        reconnectAttempts++
        handler.postDelayed({
            if (!isConnected()) {
                val foreground = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                client?.onConnecting(connectionParams, foreground)
                if (foreground) getAsyncClient().connect(buildConnectOptions(), null, MqttConnectActionListener(this))
            }
        }, delayMillis)
    }

    companion object {
        private const val MAX_RECONNECT_DELAY_MS = 60_000L

        /** The live connection, if one is up. */
        var mqttClient: MqttConnectionManager? = null

        /** [manager]'s connection is gone: it is no longer the live one. */
        fun onDisconnected(manager: MqttConnectionManager) {
            if (mqttClient === manager) mqttClient = null
        }
    }
}
