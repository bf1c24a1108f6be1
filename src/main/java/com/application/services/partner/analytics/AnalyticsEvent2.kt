package com.application.services.partner.analytics

import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/**
 * One analytics event of the app: its name and its values (the outlet id among them), sent through Jumbo;
 * containsSensitiveInfo marks an event whose values identify the merchant.
 */
class AnalyticsEvent2(
    val eventName: String,
    val storeIds: Array<out String?> = emptyArray(),
    val containsSensitiveInfo: Boolean = false,
    /** A screen's impression rather than an action. */
    val isImpression: Boolean = false,
    /** Sent ahead of the events queued before it (the order alerts'); the stand-in sends nothing either way. */
    val highPriority: Boolean = false,
) {
    /** The form with the values listed one by one. */
    constructor(eventName: String, vararg values: Any?) : this(eventName, Array(values.size) { values[it]?.toString() })

    /** The same form with the values given as one array. */
    constructor(eventName: String, params: Array<out String?>) : this(eventName, storeIds = params)

    /**
     * An event with its named values ([properties]) and where it goes besides Jumbo ([sendToFirebase],
     * [sendToCleverTap]; the stand-in sends nothing either way), or, with no name, a bare payload for Jumbo ([customPaylod]).
     */
    constructor(
        eventName: String,
        storeIds: Array<out String?>,
        properties: Map<String, Any?>?,
        sendToFirebase: Boolean = false,
        sendToCleverTap: Boolean = false,
        customPaylod: JSONObject? = null,
    ) : this(eventName, storeIds) {
        this.properties = properties
        this.sendToFirebase = sendToFirebase
        this.sendToCleverTap = sendToCleverTap
        this.customPaylod = customPaylod
    }

    var properties: Map<String, Any?>? = null
        private set
    var sendToFirebase: Boolean = false
        private set
    var sendToCleverTap: Boolean = false
        private set
    var customPaylod: JSONObject? = null
        private set

    /** Whether the event is a screen's view (an impression). */
    val screenView: Boolean
        get() = isImpression

    /** A relay metric (how an order reached the device) as an event of its own name. */
    constructor(metric: MerchantRelayMetric) : this(metric.eventName.name.lowercase(), metric.values())

    /** A nameless event's bare payload goes to Jumbo as it is; named values follow the store ids as name=value. */
    fun track() {
        customPaylod?.takeIf { eventName.isEmpty() }?.let { Jumbo.trackPayload(it, null, screenView) }
            ?: Jumbo.trackEvent(eventName, storeIds.toList() + properties.orEmpty().map { (name, value) -> "$name=$value" })
    }

    /** The same as [track]; callers name it both ways. */
    fun send() = track()
}
