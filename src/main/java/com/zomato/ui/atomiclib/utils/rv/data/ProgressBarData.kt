package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A loader shown in place of a view's content: its colour. */
data class ProgressBarData(
    @Expose @SerializedName("color") val color: ColorData? = null
) : Serializable
