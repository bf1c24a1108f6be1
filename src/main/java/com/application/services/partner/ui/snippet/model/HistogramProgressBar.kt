/*
 * Gson model of a histogram progress bar: a progress value, a background color, and a list of
 * progress colors, each possibly null.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HistogramProgressBar(
    @Expose @SerializedName("progress") val progress: Int?,
    @Expose @SerializedName("bg_color") val bgColor: ColorConfig?,
    @Expose @SerializedName("progress_colors") val progressColors: List<ColorConfig>?
)
