package com.application.services.uikit.utils

import android.graphics.Color

/** Colours the server sends as hex strings. */
object ColorParser {
    /** The colour colorHex names ("#RRGGBB", "#AARRGGBB", with or without "#"), else defaultColor. */
    @JvmStatic
    @JvmOverloads
    fun parseColor(defaultColor: Int = Color.TRANSPARENT, colorHex: String?): Int {
        if (colorHex.isNullOrBlank()) return defaultColor
        return try {
            Color.parseColor(if (colorHex.startsWith("#")) colorHex else "#$colorHex")
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }
}
