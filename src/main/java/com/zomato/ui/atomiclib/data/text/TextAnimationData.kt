/*
 * Holds the server's animation spec for a text (its type, timing and shimmer data), which Gson
 * fills from the listed keys; any field can be null.
 */
package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ShimmerData
import java.io.Serializable

/** An animation played over a text, e.g. type "shimmer"; durations in seconds. */
data class TextAnimationData(
    @SerializedName("type") val type: String? = null,
    @SerializedName("config") val config: Config? = null,
    @SerializedName("data") val animationData: ShimmerData? = null,
) : Serializable {
    /**
     * The animation's timing; a key absent from the server JSON stays null.
     */
    data class Config(
        @SerializedName("duration") val duration: Float? = null,
        @SerializedName("repeat_count") val repeatCount: Int? = null,
        @SerializedName("repeat_delay") val repeatDelay: Float? = null,
    ) : Serializable
}
