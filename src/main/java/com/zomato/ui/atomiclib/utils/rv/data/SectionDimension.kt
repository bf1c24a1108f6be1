package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The size of one section of a staggered layout. */
data class SectionDimension(
    @Expose @SerializedName("width") val width: Float? = null,
    @Expose @SerializedName("height") val height: Float? = null
) : Serializable {
    /** The section's size as one whole number, as a carousel built from it takes it: its width, else its height. */
    fun toLong(): Long? = (width ?: height)?.toLong()
}
