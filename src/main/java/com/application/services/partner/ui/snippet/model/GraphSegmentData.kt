package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One segment of a server-described graph: its value and its colour. */
data class GraphSegmentData(
    @Expose @SerializedName("value") val value: Double? = null,
    @Expose @SerializedName("color") val color: ColorConfig? = null,
)
