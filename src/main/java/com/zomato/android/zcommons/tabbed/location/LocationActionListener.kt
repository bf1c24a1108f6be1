package com.zomato.android.zcommons.tabbed.location

/** The screen a location header reports to: the tags it showed, for the screen to track. */
interface LocationActionListener {
    fun onTrackingData(tagData: GpsOffTag)
}
