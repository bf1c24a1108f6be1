package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/** An action that plays an animation over the screen: what to play, where (px) and for how long (ms). */
data class TriggerAnimationActionData(
    @Expose @SerializedName("animation_data") val animationData: AnimationData? = null,
    @Expose @SerializedName("x_position") val xPosition: Int? = null,
    @Expose @SerializedName("y_position") val yPosition: Int? = null,
    @Expose @SerializedName("duration") val duration: Long? = null
) : Serializable
