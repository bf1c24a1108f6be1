package com.application.services.partner.analytics

import androidx.core.os.bundleOf
import com.application.services.partner.MerchantApp

/** Holds the app-wide analytics loggers. */
object AnalyticsHolder {
    val firebaseLoggerLazy = lazy { FirebaseLogger(MerchantApp.getInstance()) }

    /** The holder, as its Java-style callers read it. */
    @JvmStatic
    fun getInstance(): AnalyticsHolder = this

    /** Logs an event to Firebase with its label. */
    fun logEvent(name: String, label: String) {
        firebaseLoggerLazy.value.firebaseAnalyticsLazy.value.logEvent(name, bundleOf("label" to label))
    }
}
