package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The size of one section of a staggered layout. */
data class SectionDimension(
    @Expose @SerializedName("width") val width: Float? = null,
    @Expose @SerializedName("height") val height: Float? = null
) : Serializable
