package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a video's share button sends: its text and link. */
data class ShareData(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("url") val url: String? = null
) : Serializable
