package com.zomato.ui.atomiclib.init.providers

import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * Sends the tracking events a server payload carries. data is a model that holds tracking data
 * (BaseTrackingData, TrackingDataHolder) or the list itself; models without any are ignored.
 */
interface TrackingProvider {
    fun trackClick(data: Any?)

    fun trackImpression(data: Any?, extras: Map<String, Any?>?)

    fun trackEvent(data: Any?, eventName: String, extras: Map<String, Any?>? = null)

    fun trackEvents(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>?)

    /** A stepper's change, as a tap whose extras say the count and which way it went. */
    fun trackStepper(data: Any?, extras: Map<String, Any?>?) = trackEvent(data, "tap", extras)
}
