/* Stand-in for the in-house MQTT kit (com.zomato.mqtt), which no registry serves: which topics each listener is subscribed to. */
package com.zomato.mqtt

import java.util.concurrent.ConcurrentHashMap

class SubscriptionStore {
    /** Each attached listener's subscribed topic names. */
    val subscriptions: MutableMap<MqttListener, MutableSet<String>> = ConcurrentHashMap()

    /** Drops [topics] from [listener]'s set and returns those it held and no other listener still holds. */
    fun removeTopics(listener: MqttListener, topics: List<String>): List<String> {
        val held = subscriptions[listener] ?: return emptyList()
        val removed = topics.filter { held.remove(it) }
        return removed.filter { topic -> subscriptions.values.none { it.contains(topic) } }
    }
}
