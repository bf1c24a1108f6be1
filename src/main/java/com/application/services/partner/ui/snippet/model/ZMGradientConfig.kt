package com.application.services.partner.ui.snippet.model

import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A snippet's background gradient: its colours from the palette, laid along orientation.
 */
data class ZMGradientConfig(
    @SerializedName("colors") @Expose val colors: List<ColorConfig>? = null,
    @SerializedName("orientation") @Expose val orientation: GradientDrawable.Orientation? = null,
) {
    /** The gradient's colours; with fewer than two, the snippet's own colour fills the rest. */
    fun getColors(bgColor: Int): List<Int> {
        val resolved = colors.orEmpty().map { it.resolveColor() }
        return when (resolved.size) {
            0 -> listOf(bgColor, bgColor)
            1 -> listOf(resolved[0], bgColor)
            else -> resolved
        }
    }
}
