/*
 * Parcelable Gson model that pairs channel info with a list of videos, so it can be parsed from
 * JSON and passed between Android components.
 */
package com.application.services.partner.ui.viewrenderers

import android.os.Parcelable
import com.application.services.partner.data.model.video.VideoData
import com.application.services.partner.data.model.video.YoutubeChannelInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, so a missing JSON key leaves them null.
 */
@Parcelize
data class YoutubeVideoDetails(@Expose @SerializedName("zomato_youtube_info") val youtubeChannelInfo: YoutubeChannelInfo?,
                               @Expose @SerializedName("videos") val videos: List<VideoData>?) : Parcelable
