package com.application.services.partner.analytics

import com.library.zomato.jumbo2.Jumbo

/**
 * One metric of the app's own screens (taps, impressions, prints, screenshots): its type and the
 * values that describe it, sent through Jumbo under the type's name.
 */
class MerchantAppMetric(
    val eventType: EventType,
    val resId: String? = null,
    val screenName: String? = null,
    val source: String? = null,
    val subScreenName: String? = null,
    val vendorType: String? = null,
    val requestType: String? = null,
    val value: String? = null,
    val deviceName: String? = null,
    val deviceAddress: String? = null,
    val operationType: OperationType? = null,
) {
    enum class EventType {
        EVENT_TYPE_TAP,
        EVENT_TYPE_IMPRESSION,
        EVENT_TYPE_ORDER_PRINT,
        EVENT_TYPE_SCREENSHOT_DETECTED,
    }

    enum class OperationType {
        OPERATION_TYPE_AUTO_PRINT_KOT,
        OPERATION_TYPE_ENABLE_AUTO_PRINT_KOT_DIALOG,
        OPERATION_TYPE_LIVE_CUSTOMER_COMPLAINT,
        OPERATION_TYPE_TEST_ORDER_PRINT,
    }

    fun track() {
        Jumbo.trackEvent(
            eventType.name.lowercase(),
            listOf(resId, screenName, source, subScreenName, vendorType, requestType, value, deviceName, deviceAddress, operationType?.name),
        )
    }

    /** The same as [track]; callers name it both ways. */
    fun send() = track()
}
