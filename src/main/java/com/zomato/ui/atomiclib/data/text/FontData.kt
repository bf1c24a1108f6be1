package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server font: weight ("regular", "medium", "semibold", "bold", "extrabold") and size ("100".."900"). */
data class FontData(
    @Expose @SerializedName("weight") val weight: String? = null,
    @Expose @SerializedName("size") val size: String? = null
) : Serializable
