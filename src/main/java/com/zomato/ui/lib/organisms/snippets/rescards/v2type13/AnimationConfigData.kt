/*
 * Gson-mapped, Serializable flip-animation settings: interval, duration, direction and an enable
 * flag.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
data class AnimationConfigData(
        @SerializedName("flip_interval")
        @Expose
        val flipInterval: Int? = null,
        @SerializedName("flip_duration")
        @Expose
        val flipDuration: Float? = null,
        @SerializedName("flip_direction")
        @Expose
        val flipDirection: String? = null,
        @SerializedName("should_enable_animation")
        @Expose
        val shouldEnableAnimation: Boolean? = null
) : Serializable
