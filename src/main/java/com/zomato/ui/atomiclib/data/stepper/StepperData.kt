package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server stepper: the count it shows and the bounds it keeps to. */
open class StepperData(
    @Expose @SerializedName("count") var count: Int? = null,
    @Expose @SerializedName("min_count") val minCount: Int? = null,
    @Expose @SerializedName("max_count") val maxCount: Int? = null
) : Serializable
