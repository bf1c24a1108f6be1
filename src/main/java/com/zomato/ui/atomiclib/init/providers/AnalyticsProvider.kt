package com.zomato.ui.atomiclib.init.providers

import com.google.gson.Gson

/**
 * The bridge the host app hands the UI kit (AtomicInitHolder.provider): its tracker, its Gson and
 * its error log.
 */
interface AnalyticsProvider {
    fun getTracker(): TrackingProvider?

    fun getGson(): Gson

    fun logException(e: Throwable?)
}
