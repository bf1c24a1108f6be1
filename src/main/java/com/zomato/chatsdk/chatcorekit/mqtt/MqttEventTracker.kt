/*
 * Relays every MQTT client callback it handles to the app's EventBus, Jumbo analytics, or both.
 * Each callback builds an analytics event with AnalyticsTracker2.createEvent(), fills its name,
 * optional description and positional ChatJumboEventMetadata, tracks it, and then wraps a matching
 * ZMqttEvent in an EventEnvelope keyed by EventKey. The object keeps no state of its own, so the
 * only ordering is within each callback. Listeners on the bus must register under the same
 * EventKey to receive these events.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventEnvelope
import com.zomato.commons.events.EventKeyProvider
import com.zomato.mqtt.MqttSubscriber
import com.zomato.mqtt.MqttClient
import com.zomato.mqtt.MqttCredentials
import com.zomato.mqtt.MqttRequestType

/**
 * Forwards MQTT callbacks to the event bus and logs them as analytics events.
 */
object MqttEventTracker : MqttClient {

    /**
     * The single route to the bus. Every ZMqttEvent goes out under the same EventKey, so
     * subscribers tell events apart by their ZMqttEvent subtype, not by the key.
     */
    fun postEvent(event: ZMqttEvent) {
        EventBus.post(EventEnvelope(EventKey,event))
    }

    /**
     * Analytics only: the foreground flag goes in the tenth slot; nothing is posted to the bus.
     */
    override fun onConnecting(params: MqttCredentials?, isForeground: Boolean) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_CONNECTING"
            // The eleven arguments are positional, and the session id from
            // ChatUtils.getSessionId() sits in the seventh slot in every metadata object built
            // here. Moving a value to another slot changes which field it lands in on the
            // analytics side.
            metadata = ChatJumboEventMetadata(null, null, null, null, null, null, ChatUtils.getSessionId(), null, null, isForeground.toString(), null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }
    }

    /**
     * Logged as a connect failure with the message as description and willRetry in the tenth slot; the bus hears
     * it as an Error.
     */
    override fun onConnectionFailed(clientId: String?, message: String?, willRetry: Boolean) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_CONNECT_FAILURE"
            description = message ?: ""
            // This event shares the name MQTT_CONNECT_FAILURE with onConnectFailure. The two are
            // told apart by metadata: willRetry here in the tenth slot, and the attempt count
            // there in the sixth.
            metadata = ChatJumboEventMetadata(null, null, null, null, null, null, ChatUtils.getSessionId(), null, null, willRetry.toString(), null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        // The bus sees a generic Error with the fixed tag "MQTT_CONNECT" and no exception. A null
        // message becomes "" both here and in the analytics description.
        postEvent(ZMqttEvent.Error("MQTT_CONNECT", message ?: "", null))
    }

    override fun onException(tag: String, message: String, e: Exception?) {
        // Unlike most callbacks here, this one posts to the bus before tracking. Listeners
        // therefore receive the Error even if building the analytics event throws.
        postEvent(ZMqttEvent.Error(tag,message,e))

        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_EXCEPTION"

            // Only the exception's toString() is logged, or "" when e is null. The tag and message
            // reach the bus and are not recorded in analytics.
            description = e?.toString() ?: ""
            metadata = ChatJumboEventMetadata(null, null, null, null, null, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }
    }

    override fun onRequestReceived(type: MqttRequestType, topic: String?) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_REQUEST_RECEIVED"
            // The topic goes in the fifth slot and the request type name in the ninth, the same
            // slot onConnectRequested uses for retryDelay.
            metadata = ChatJumboEventMetadata(null, null, null, null, topic, null, ChatUtils.getSessionId(), null, type.name, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        // The raw topic, which may be null, is posted alongside the request type.
        postEvent(ZMqttEvent.RequestReceived(type,topic))
    }

    override fun onConnectSuccess(connected: Boolean) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_CONNECT_SUCCESS"
            metadata = ChatJumboEventMetadata(null, null, null, null, null, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)
            AnalyticsTracker2.trackEvent(this)
        }

        // The connected flag travels only on the bus. The analytics event records just that a
        // success callback ran.
        postEvent(ZMqttEvent.ConnectSuccess(connected))
    }

    override fun onConnectFailure(exception: Exception?, code: Int?, attempt: Int) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_CONNECT_FAILURE"
            description = exception?.toString() ?: ""
            // The attempt number is logged as text in the sixth slot, so attempt 3 becomes "3".
            // The optional code is passed only to the bus.
            metadata = ChatJumboEventMetadata(null, null, null, null, null, attempt.toString(), ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)
            AnalyticsTracker2.trackEvent(this)
        }

        postEvent(ZMqttEvent.ConnectFailure(exception,code,attempt))
    }

    override fun onStatusChanged(isSocketExceptionHandled: Boolean, status: Boolean) {
        // Bus only: no analytics event is tracked for status changes.
        postEvent(ZMqttEvent.Status(isSocketExceptionHandled, status))
    }

    override fun onSubscribeRequested(subscriber: MqttSubscriber?, topic: String) {

    }

    override fun onUnsubscribeRequested(subscriber: MqttSubscriber?, topic: String) {

    }

    override fun onEventReceived(name: String?, status: String?, isConnectEvent: Boolean) {
        // Bus only. The name, status and connect flag pass through unchanged, nulls included.
        postEvent(ZMqttEvent.Received(name,status,isConnectEvent))
    }

    /**
     * The annotation declares the exception for Java callers. The body holds no throw of its own,
     * so any such exception would come from the calls it makes.
     */
    @Throws(ChatSdkInitializationException::class)
    override fun onMessageReceived(message: String?, topic: String, id: Long, failureFromNetwork: Boolean, qos: Long) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_MESSAGE_RECEIVED"
            // Only the topic is logged. The message body, id, qos and network flag stay out of
            // analytics.
            metadata = ChatJumboEventMetadata(null, null, null, null, topic, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        // The constructor order differs from the callback's: failureFromNetwork comes before id
        // here. The qos value is not forwarded.
        postEvent(ZMqttEvent.MessageReceived(message,topic,failureFromNetwork,id))
    }

    override fun onClientCleared() {
        // Uses the name-and-map overload of trackEvent, so this event carries the fixed source
        // "CHAT SDK" but no session id metadata and no bus event.
        AnalyticsTracker2.trackEvent("MQTT_CLEAR_CLIENT", mapOf("source" to "CHAT SDK"))
    }

    @Throws(ChatSdkInitializationException::class)
    override fun onConnectRequested(retryDelay: Int, dryRun: Boolean) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_CONNECT_REQUEST"
            // The retry delay goes in the ninth slot and dryRun in the tenth, both as text. A call
            // with 5000 and false logs "5000" and "false".
            metadata = ChatJumboEventMetadata(null, null, null, null, null, null, ChatUtils.getSessionId(), null, retryDelay.toString(), dryRun.toString(), null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        postEvent(ZMqttEvent.ConnectRequest(retryDelay,dryRun))
    }

    override fun onDisconnectFailure(exception: Exception?, code: Int?) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_DISCONNECT_FAILURE"
            // A null exception gives an empty description. The exception and optional code are
            // both forwarded to the bus as they are.
            description = exception?.toString() ?: ""
            metadata = ChatJumboEventMetadata(null, null, null, null, null, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        postEvent(ZMqttEvent.DisconnectFailure(exception,code))
    }

    override fun onDisconnectSuccess() {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_DISCONNECT_SUCCESS"
            metadata = ChatJumboEventMetadata(null, null, null, null, null, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        // A fresh OnDisconnectSuccess instance is posted on each call.
        postEvent(ZMqttEvent.OnDisconnectSuccess())
    }

    override fun onSubscribeFailure(topics: String) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_SUBSCRIBE_FAILURE"
            // The topics string is logged in the fifth slot exactly as the client passed it. The
            // subscribe, unsubscribe and publish callbacks below follow the same pattern.
            metadata = ChatJumboEventMetadata(null, null, null, null, topics, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        postEvent(ZMqttEvent.SubscribeFailure(topics))
    }

    override fun onSubscribeSuccess(topics: String) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_SUBSCRIBE_SUCCESS"
            metadata = ChatJumboEventMetadata(null, null, null, null, topics, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        postEvent(ZMqttEvent.SubscribeSuccess(topics))
    }

    override fun onUnsubscribeFailure(topics: String) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_UNSUBSCRIBE_FAILURE"
            metadata = ChatJumboEventMetadata(null, null, null, null, topics, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        postEvent(ZMqttEvent.UnsubscribeFailure(topics))
    }

    override fun onUnsubscribeSuccess(topics: String) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_UNSUBSCRIBE_SUCCESS"
            metadata = ChatJumboEventMetadata(null, null, null, null, topics, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        postEvent(ZMqttEvent.UnsubscribeSuccess(topics))
    }

    override fun onPublishSuccess(topic: String) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_PUBLISH_SUCCESS"
            metadata = ChatJumboEventMetadata(null, null, null, null, topic, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        postEvent(ZMqttEvent.PublishSuccess(topic))
    }

    override fun onPublishFailure(topic: String) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_PUBLISH_FAILURE"
            metadata = ChatJumboEventMetadata(null, null, null, null, topic, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        postEvent(ZMqttEvent.PublishFailure(topic))
    }

    override fun onPublishRetry(retryCount: Long, topic: String) {
    }

    override fun onDisconnected(reason: String?) {
        AnalyticsTracker2.createEvent().apply {
            eventName = "MQTT_DISCONNECT"
            // A null reason is logged as "" here, while the bus event below receives the original
            // reason, null included.
            description = reason ?: ""
            metadata = ChatJumboEventMetadata(null, null, null, null, null, null, ChatUtils.getSessionId(), null, null, null, null).toJsonString(null)

            AnalyticsTracker2.trackEvent(this)
        }

        postEvent(ZMqttEvent.Disconnect(reason))
    }

    object EventKey: EventKeyProvider {
        /**
         * The key is the nested object's canonical class name, so it is the same string on every
         * call. Producers and listeners match on it without sharing an instance.
         */
        override fun getKey() = EventKey::class.java.canonicalName
    }

}
