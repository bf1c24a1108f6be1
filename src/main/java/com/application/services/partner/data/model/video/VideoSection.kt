package com.application.services.partner.data.model.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One titled group of learning-centre videos. */
class VideoSection(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("videos") val videos: List<VideoData?>? = null,
)
