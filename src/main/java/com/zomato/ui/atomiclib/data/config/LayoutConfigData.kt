package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Margins and paddings of a view, each a dimension resource id (0 for none), and its gravity. */
data class LayoutConfigData @JvmOverloads constructor(
    @Expose @SerializedName("margin_start") var marginStart: Int = 0,
    @Expose @SerializedName("margin_end") var marginEnd: Int = 0,
    @Expose @SerializedName("margin_top") var marginTop: Int = 0,
    @Expose @SerializedName("margin_bottom") var marginBottom: Int = 0,
    @Expose @SerializedName("padding_start") var paddingStart: Int = 0,
    @Expose @SerializedName("padding_end") var paddingEnd: Int = 0,
    @Expose @SerializedName("padding_top") var paddingTop: Int = 0,
    @Expose @SerializedName("padding_bottom") var paddingBottom: Int = 0,
    @Expose @SerializedName("gravity") var gravity: Int? = null
) : Serializable
