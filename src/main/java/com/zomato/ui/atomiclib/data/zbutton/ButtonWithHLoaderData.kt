/*
 * Holds a button's loading-flow flag, primary and secondary titles, background colour, progress
 * gradient and click action, each read by Gson from the snake_case key named beside it, plus a
 * progress value that defaults to zero.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButtonWithHLoaderData(
    @SerializedName("is_loading_flow")
    @Expose
    private val isLoadingFlow: Boolean? = null,
    @SerializedName("primary_title")
    @Expose
    private val primaryTitle: TextData? = null,
    @SerializedName("secondary_title")
    @Expose
    private val secondaryTitle: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,
    @SerializedName("progress_gradient")
    @Expose
    private val progressGradient: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,
    val progressPercentage: Float = 0f
) : BaseTrackingData(), Serializable
