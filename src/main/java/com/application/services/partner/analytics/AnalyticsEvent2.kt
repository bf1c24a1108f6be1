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
) {
    /** The form with the values listed one by one. */
    constructor(eventName: String, vararg values: Any?) : this(eventName, Array(values.size) { values[it]?.toString() })

    fun track() {
        Jumbo.trackEvent(eventName, storeIds.toList())
    }

    /** The same as [track]; callers name it both ways. */
    fun send() = track()
}
