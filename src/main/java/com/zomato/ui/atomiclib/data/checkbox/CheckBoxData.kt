package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A server checkbox: its label, whether it is ticked, disabled or must be ticked, its colour, the action a tick runs and the animation a tick plays. */
open class CheckBoxData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("checked_color") val checkedColor: ColorData? = null,
    @Expose @SerializedName("animation_data") val animationData: AnimationData? = null,
    @Expose @SerializedName("is_mandatory") val isMandatory: Boolean? = null
) : BaseTrackingData()
