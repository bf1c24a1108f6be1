package com.zomato.ui.atomiclib.uitracking

/** A model that carries tracking data; either kind of event can be switched off per model. */
interface TrackingDataHolder {
    val trackingDataList: List<TrackingData>?

    fun disableClickTracking(): Boolean = false

    fun disableImpressionTracking(): Boolean = false
}
