package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One cell of a staggered section: the columns and rows it spans, and the grid's column count. */
data class SectionsData(
    @Expose @SerializedName("width_span") val widthSpan: Int? = null,
    @Expose @SerializedName("height_span") val heightSpan: Int? = null,
    var spanCount: Int? = null
) : Serializable
