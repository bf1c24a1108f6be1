package com.zomato.ui.atomiclib.utils.rv.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How many columns of a grid an item takes. */
data class SpanLayoutConfig(
    @Expose @SerializedName("span_count") var spanCount: Int? = null
) : Serializable
