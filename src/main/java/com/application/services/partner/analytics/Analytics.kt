package com.application.services.partner.analytics

import android.os.SystemClock
import androidx.core.os.bundleOf
import java.util.concurrent.ConcurrentHashMap

/**
 * Named timing traces of the app's start and screens: [start] opens one, [logEvent] records how
 * long an open one has run so far, [stop] records it and closes it. Each record goes to Firebase
 * Analytics as the event "trace_<name>" with its milliseconds; a name that is not open records
 * nothing.
 */
object Analytics {
    private val startTimes = ConcurrentHashMap<String, Long>()

    fun start(name: String) {
        startTimes[name] = SystemClock.elapsedRealtime()
    }

    fun logEvent(name: String) {
        startTimes[name]?.let { record(name, it) }
    }

    fun stop(name: String) {
        startTimes.remove(name)?.let { record(name, it) }
    }

    private fun record(name: String, startedAt: Long) {
        AnalyticsHolder.firebaseLoggerLazy.value.firebaseAnalyticsLazy.value.logEvent(
            "trace_$name",
            bundleOf("duration_ms" to SystemClock.elapsedRealtime() - startedAt)
        )
    }
}
