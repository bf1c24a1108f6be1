/*
 * Styles the top or bottom area of a tip pill with an optional title, a flat background color and
 * a gradient.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * All three fields are nullable and default to null, so an absent key leaves the block empty.
 */
data class ZTipTagContainerData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null
) : Serializable
