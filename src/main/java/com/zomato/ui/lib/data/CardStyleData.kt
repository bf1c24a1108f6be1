package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

/** A server card's look: fill (colour or gradient), stroke, rounded corners, padding and elevation. */
data class CardStyleData(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: CornerRadiusData? = null,
    /** A dimension resource for the corner radius where the server gives none. */
    val cornerRadiusDimen: Int? = null,
    @Expose @SerializedName("padded") val padded: Boolean? = null,
    @Expose @SerializedName("elevated") val elevated: Boolean? = null
) : Serializable
