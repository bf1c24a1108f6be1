package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject
import java.io.Serializable

/**
 * The interactive type 3 row: "dropdown" (its options open under the row), "stepper" (the icons step a count
 * between limits, each icon recoloured at its limit) or a plain row.
 */
data class InteractiveSnippetDataType3(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("left_icon_color") @Expose val leftIconColor: ColorData? = null,
    @SerializedName("right_icon_color") @Expose val rightIconColor: ColorData? = null,
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("click_action") @Expose val actionItem: ActionItemData? = null,
    @SerializedName("dropdown") @Expose val dropdownObject: RadioDropdownObject? = null,
    @SerializedName("stepper") @Expose val stepper: InteractiveSnippetStepperData? = null
) : Serializable

/** The stepper's count and the limits at which its icons are recoloured. */
data class InteractiveSnippetStepperData(
    @SerializedName("count") @Expose val count: Int? = null,
    @SerializedName("limit_config") @Expose val limitConfig: StepperLimitConfig? = null
) : Serializable

data class StepperLimitConfig(
    @SerializedName("left_limit") @Expose val leftLimit: Int? = null,
    @SerializedName("right_limit") @Expose val rightLimit: Int? = null
) : Serializable
