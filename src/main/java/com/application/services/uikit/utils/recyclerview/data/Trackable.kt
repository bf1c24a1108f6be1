package com.application.services.uikit.utils.recyclerview.data

/** A list item that reports its impression once: the list asks shouldTrack, then trackImpression. */
interface Trackable {
    fun shouldTrack(): Boolean

    fun setTracked(needTracking: Boolean) {}

    fun trackImpression(adapterPosition: Int) {}
}
