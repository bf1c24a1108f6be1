package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A server Lottie animation: where to fetch it, how often it repeats and the size it is shown at. */
open class AnimationData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("repeat_count") val repeatCount: Int? = null,
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("height") val height: Int? = null,
    @Expose @SerializedName("aspect_ratio") val aspectRatio: Float = 1f,
    /** The colour behind the animation. */
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    /** Whether it starts again once its repeat count is played out; unset, it doesn't (an unset repeat count repeats forever). */
    @Expose @SerializedName("loop") val loop: Boolean? = null
) : Serializable {
    /** Whether the animation plays again by itself when its view comes back on screen. */
    @Expose @SerializedName("autoplay") var autoPlay: Boolean = false

    /** Whether it plays once only, whatever its repeat count says. */
    @Expose @SerializedName("play_once") val playOnce: Boolean? = null

    /** The animation's width as a fraction of its container's. */
    @Expose @SerializedName("width_ratio") val widthRatio: Float? = null

    /** A Lottie file bundled in the app's assets, used when no url is given. */
    @Expose @SerializedName("asset_name") val assetName: String? = null

    /** 0 until a view starts loading it, then 1, so binding the same data again doesn't load it twice. */
    @Transient var playState: Int = 0
}
