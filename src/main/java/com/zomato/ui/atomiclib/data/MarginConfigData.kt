/*
 * Holds four optional margins read from JSON; each defaults to 0 when left out, though the types
 * still allow null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarginConfigData(
    @Expose @SerializedName("margin_top") val marginTop: Int? = 0,
    @Expose @SerializedName("margin_bottom") val marginBottom: Int? = 0,
    @Expose @SerializedName("margin_start") val marginStart: Int? = 0,
    @Expose @SerializedName("margin_end") val marginEnd: Int? = 0
) : Serializable
