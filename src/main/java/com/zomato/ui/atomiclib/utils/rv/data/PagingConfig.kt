package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The page dots of a paged rail: where they sit and their colours. */
data class PagingConfig(
    @Expose @SerializedName("position") val position: String? = null,
    @Expose @SerializedName("selected_color") val selectedColor: ColorData? = null,
    @Expose @SerializedName("unselected_color") val unselectedColor: ColorData? = null,
    @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData? = null
) : Serializable
