package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ImpressionData
import com.google.gson.JsonParser
import org.json.JSONObject

/** Sends the tracking the supplies server attaches to its actions to the app's analytics. */
object AnalyticsTracker {

    /**
     * Logs the event a tracking object names ("EventName"), its other keys as the event's attributes; anything
     * else (not an object, no name) is not logged.
     */
    @JvmStatic
    fun trackFromJson(json: String) {
        val obj = runCatching { JsonParser.parseString(json) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        val name = obj.get("EventName")?.takeIf { it.isJsonPrimitive }?.asString ?: return
        val attributes = obj.entrySet().filter { it.key != "EventName" }
            .associate { (key, value) -> key to (if (value.isJsonPrimitive) value.asString else value.toString()) }
        BaseHPVM.trackEvent(name, attributes)
    }

    /** Logs a supplies event: a tracking object as the server attaches it ([trackFromJson]), else an event name. */
    @JvmStatic
    fun trackEvent(event: String) {
        if (event.trimStart().startsWith("{")) trackFromJson(event) else BaseHPVM.trackEvent(event, null)
    }

    /** Logs a cart impression ("hp_cart_impression") with the fields [impression] has. */
    @JvmStatic
    fun trackCartImpression(impression: ImpressionData) {
        val attributes = mapOf(
            "product_id" to impression.productId, "position" to impression.position, "type" to impression.type,
            "rail_id" to impression.railId, "rail_type" to impression.railType, "source" to impression.source,
            "page" to impression.page,
        ).filterValues { it != null }
        BaseHPVM.trackEvent("hp_cart_impression", attributes)
    }

    /** Logs the event [event] with the screen's [values] as its attributes. */
    @JvmStatic
    fun trackEvent(event: String, values: Array<String>) = BaseHPVM.trackEventWithValues(event, values)

    /**
     * One event the module hands the host app to report: its name (empty: only its [payload] goes on), the outlet ids
     * it is about, its named values, and whether it also goes to Firebase and CleverTap.
     */
    class TrackingEvent(
        val eventName: String = "",
        val storeIds: Array<String> = emptyArray(),
        val properties: Map<String, Any?>? = null,
        val payload: JSONObject? = null,
        val sendToFirebase: Boolean = false,
        val sendToCleverTap: Boolean = false,
    )
}
