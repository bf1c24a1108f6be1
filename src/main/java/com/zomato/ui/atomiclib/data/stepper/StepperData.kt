package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A server stepper: the count it shows and the bounds it keeps to. */
open class StepperData(
    @Expose @SerializedName("count") var count: Int? = null,
    @Expose @SerializedName("min_count") val minCount: Int? = null,
    @Expose @SerializedName("max_count") val maxCount: Int? = null,
    /** What a tap on the stepper does, where the server handles it. */
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData() {
    /** The line shown under the stepper. */
    @Expose @SerializedName("bottom_text") var bottomText: TextData? = null

    /** The stepper's size ("small", "medium", ...) where the card sets one. */
    @Expose @SerializedName("size") var size: String? = null

    fun updateSize(size: String) {
        this.size = size
    }

    /** The size as the sushi kit numbers it: 0 large, 1 medium (also when none is named), 2 small. */
    fun getSizeType(): Int = when (size) {
        "large" -> 0
        "small" -> 2
        else -> 1
    }
}
