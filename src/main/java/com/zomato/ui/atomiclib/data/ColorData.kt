package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A server colour: a palette name and tint ("grey", "500" is R.color.sushi_grey_500), or a hex
 * value, with an optional alpha (0..1) over it.
 */
data class ColorData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("tint") val tint: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("dark_value") val darkValue: String? = null,
    @Expose @SerializedName("transparency") val transparency: Double? = null,
    @Expose @SerializedName("alpha") val alpha: Double? = null
) : Serializable {
    /** The palette name ("grey", "white"), null for a hex colour. */
    fun colorName(): String? = type
}

/** Whether there is no colour: no data, or data naming neither a value nor a palette colour. */
fun ColorData?.isNullOrEmpty(): Boolean = this == null || (value.isNullOrBlank() && type.isNullOrBlank())
