package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A stretch of a video, from start to end in milliseconds, during which the server shows extra content. */
data class VideoTimeDependantSection(
    @Expose @SerializedName("start_time") val startTime: Long? = null,
    @Expose @SerializedName("end_time") val endTime: Long? = null
) : Serializable
