package com.zomato.ui.atomiclib.uitracking

import com.zomato.ui.atomiclib.init.AtomicInitHolder

/** Sends [eventName] for each of [trackingDataList] through the host's tracker (nothing without one). */
fun trackEvents(trackingDataList: List<TrackingData>?, eventName: String, extras: Map<String, Any?>?) {
    AtomicInitHolder.provider?.getTracker()?.trackEvents(trackingDataList, eventName, extras)
}
