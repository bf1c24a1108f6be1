package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The server's stepper colours for its enabled and disabled states. */
data class StepperColorConfig(
    @Expose @SerializedName("enabled") val enabledConfig: StepperStateColors? = null,
    @Expose @SerializedName("disabled") val disabledConfig: StepperStateColors? = null
) : Serializable

/** One state's stepper colours: icon (A), text and border (B), secondary (D), background, stroke. */
data class StepperStateColors(
    @Expose @SerializedName("color_a") val colorA: ColorData? = null,
    @Expose @SerializedName("color_b") val colorB: ColorData? = null,
    @Expose @SerializedName("color_d") val colorD: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("stroke_width") val strokeWidth: ColorData? = null
) : Serializable
