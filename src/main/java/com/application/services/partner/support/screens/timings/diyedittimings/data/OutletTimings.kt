package com.application.services.partner.support.screens.timings.diyedittimings.data

import com.application.services.partner.data.model.Timings
import com.application.services.partner.data.model.video.VideoData
import com.google.gson.annotations.SerializedName

/** The outlet's weekly opening hours as the backend keeps them, with the how-to video the timings page shows. */
class OutletTimingsResponse(
    @SerializedName("title") val title: String? = null,
    /** The service types whose timings are kept apart (none: one set of timings). */
    @SerializedName("tabs") val tabs: List<String>? = null,
    @SerializedName("days") val days: List<OutletDayTimings>? = null,
    @SerializedName("video") val video: TimingsVideo? = null,
)

/** One weekday: open or closed, whether the merchant may change it here, and its slots ("HH:mm"). */
class OutletDayTimings(
    @SerializedName("day") val day: String? = null,
    @SerializedName("is_open") val isOpen: Boolean? = null,
    @SerializedName("editable") val editable: Boolean? = null,
    @SerializedName("slots") val slots: List<Timings>? = null,
)

class TimingsVideo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("video_title") val videoTitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("video") val videoData: VideoData? = null,
)

/** The week's timings the page sends back. */
class UpdateTimingsRequest(@SerializedName("days") val days: List<OutletDayTimings>)

class UpdateTimingsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
)
