package com.elsavo.app.v2.utilities

import android.graphics.Color

/** Colour strings as the supplies server sends them. */
object ColorUtils {

    /** [color] as "#RRGGBB"/"#AARRGGBB" (the server may leave out the '#'), or null when it names no colour. */
    @JvmStatic
    fun normalizeColor(color: String): String? {
        val trimmed = color.trim()
        if (trimmed.isEmpty()) return null
        val withHash = if (trimmed.startsWith("#")) trimmed else "#$trimmed"
        return try {
            Color.parseColor(withHash)
            withHash
        } catch (_: IllegalArgumentException) {
            null
        }
    }
}
