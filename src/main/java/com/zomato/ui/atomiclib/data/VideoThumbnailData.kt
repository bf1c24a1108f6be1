package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The still image a video shows before it plays. */
data class VideoThumbnailData(
    @Expose @SerializedName("url") val url: String? = null
) : Serializable
