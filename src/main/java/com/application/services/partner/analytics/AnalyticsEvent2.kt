package com.application.services.partner.analytics

import com.library.zomato.jumbo2.Jumbo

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

    /** A relay metric (how an order reached the device) as an event of its own name. */
    constructor(metric: MerchantRelayMetric) : this(metric.eventName.name.lowercase(), metric.values())

    fun track() {
        Jumbo.trackEvent(eventName, storeIds.toList())
    }

    /** The same as [track]; callers name it both ways. */
    fun send() = track()
}
