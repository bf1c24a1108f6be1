package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.ui.snippet.ZVideoConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A click that opens the video page: the videos it plays (the first shown first) and the button under them. */
class VideoClickAction(
    @Expose @SerializedName("videos") private val videos: List<ZVideoConfig>? = null,
    @Expose @SerializedName("button") private val button: ZMButtonConfig? = null,
) {
    fun getVideoConfigs(): List<ZVideoConfig>? = videos

    fun getButtonConfig(): ZMButtonConfig? = button
}
