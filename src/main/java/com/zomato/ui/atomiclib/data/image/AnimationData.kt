package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server Lottie animation: where to fetch it, how often it repeats and the size it is shown at. */
open class AnimationData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("repeat_count") val repeatCount: Int? = null,
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("height") val height: Int? = null,
    @Expose @SerializedName("aspect_ratio") val aspectRatio: Float = 1f
) : Serializable
