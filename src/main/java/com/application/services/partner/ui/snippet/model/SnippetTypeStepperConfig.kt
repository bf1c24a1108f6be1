package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A server stepper: its step, bounds and label (a format taking the count). */
class SnippetTypeStepperConfig(
    @SerializedName("step") @Expose private val stepSize: Int? = null,
    @SerializedName("min") @Expose private val minValue: Int? = null,
    @SerializedName("max") @Expose private val maxValue: Int? = null,
    @SerializedName("text") @Expose private val label: ZMTextConfig? = null,
) {
    fun step(): Int = stepSize ?: 1

    fun min(): Int = minValue ?: 0

    fun max(): Int = maxValue ?: Int.MAX_VALUE

    fun text(): ZMTextConfig? = label
}
