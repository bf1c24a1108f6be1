package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Base of the server models that carry "tracking_data"; isTracked keeps an impression from being sent twice. */
open class BaseTrackingData : TrackingDataHolder, Serializable {
    @SerializedName("tracking_data")
    @Expose
    override var trackingDataList: List<TrackingData>? = null

    /** The tracking lists for the other analytics services, copied along with trackingDataList. */
    var appsFlyerTrackingDataList: List<TrackingData>? = null
    var cleverTapTrackingDataList: List<TrackingData>? = null
    var appsEventMetaDataList: List<TrackingData>? = null

    @Transient
    var isTracked: Boolean = false

    /** Takes over the tracking data of the model this one was built from. */
    fun extractAndSaveBaseTrackingData(source: BaseTrackingData?) {
        trackingDataList = source?.trackingDataList
        appsFlyerTrackingDataList = source?.appsFlyerTrackingDataList
        cleverTapTrackingDataList = source?.cleverTapTrackingDataList
        appsEventMetaDataList = source?.appsEventMetaDataList
    }

    companion object {
        /** A holder carrying just the given tracking list (for tracking a screen's own events). */
        @JvmStatic
        fun trackingHolder(trackingDataList: List<TrackingData>?): BaseTrackingData =
            BaseTrackingData().also { it.trackingDataList = trackingDataList }
    }
}
