package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A loader shown in place of a view's content (its colour), or a bar's progress with its track and fill colours. */
data class ProgressBarData(
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("progress") val progress: Int? = null,
    @Expose @SerializedName("bg_color") val backgroundColor: ColorData? = null,
    @Expose @SerializedName("gradient_colors") val gradientColors: List<ColorData>? = null,
    /** What a progress snippet runs once its bar has filled. */
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
