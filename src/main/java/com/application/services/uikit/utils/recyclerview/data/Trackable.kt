package com.application.services.uikit.utils.recyclerview.data

import com.application.services.uikit.utils.tracking.TrackingData2

/** A list item that reports its impression once: the list asks shouldTrack, then trackImpression. */
interface Trackable {
    /** What the impression reports, where the item carries it. */
    val trackingData: TrackingData2? get() = null

    fun shouldTrack(): Boolean

    fun setTracked(needTracking: Boolean) {}

    fun trackImpression(adapterPosition: Int) {}
}
