package com.application.services.partner.analytics

import android.os.SystemClock
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Times how long a screen stays up: startTrace notes the start of the named trace, stopTrace logs
 * its duration once (a stop without a start, or a second stop, does nothing).
 */
object ScreenTrace {
    private val starts = ConcurrentHashMap<String, Long>()

    fun startTrace(name: String) {
        starts[name] = SystemClock.elapsedRealtime()
    }

    fun stopTrace(name: String) {
        val start = starts.remove(name) ?: return
        Log.d("ScreenTrace", "$name: ${SystemClock.elapsedRealtime() - start} ms")
    }
}
