package com.zomato.ui.atomiclib.utils.rv.data

/** A list item that reports its impression once it is shown. */
interface ImpressionTrackable {
    fun shouldTrack(): Boolean

    fun trackImpression(index: Int)
}
