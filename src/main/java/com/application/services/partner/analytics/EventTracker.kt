package com.application.services.partner.analytics

/** Counts the app's key moments (an order reaching the device by socket or push) in Firebase Analytics, by name. */
object EventTracker {
    fun track(name: String) {
        AnalyticsHolder.firebaseLoggerLazy.value.firebaseAnalyticsLazy.value.logEvent(name, null)
    }
}
