package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a bot prompt asks picked pictures to be compressed: the quality and the largest sides, in pixels. */
data class ImageCompressConfig(
    @SerializedName("quality") val quality: Int? = null,
    @SerializedName("max_width") val maxWidth: Int? = null,
    @SerializedName("max_height") val maxHeight: Int? = null,
) : Serializable
