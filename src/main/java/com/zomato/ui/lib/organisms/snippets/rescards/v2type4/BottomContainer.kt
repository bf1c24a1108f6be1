package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** The bottom row of a type 4 restaurant card: a few images and a button sharing one click action, and its tracking. */
data class BottomContainer(
    @Expose @SerializedName("items") val items: List<ImageData?>? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
