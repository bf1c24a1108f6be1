package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A container animation that switches the container's background to [bgColor]. */
data class ColorSwitchData(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
