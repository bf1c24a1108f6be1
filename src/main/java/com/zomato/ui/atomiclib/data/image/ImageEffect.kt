package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A filter an image is drawn through: its type ("grayscale") and the server's value for it. */
data class ImageEffect(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("value") val value: Float? = null
) : Serializable {
    companion object {
        const val GRAYSCALE = "grayscale"
    }
}
