package com.application.services.partner.promos.curator

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences

/** An event a promo page sends when its step is done: its name and the screen it came from. */
data class CuratorTrackingEvent(val eventName: String, val screen: String) {
    /** Nothing is sent for an event without a name. */
    fun track() {
        if (eventName.isEmpty()) return
        AnalyticsEvent(eventName, arrayOf(screen, AppPreferences.getResId(), AppPreferences.getUserId())).track()
    }
}
