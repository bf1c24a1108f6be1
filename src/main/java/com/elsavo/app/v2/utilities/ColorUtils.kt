package com.elsavo.app.v2.utilities

import com.elsavo.app.hpuikit.utilities.ViewUtils2

/** Colour strings as the supplies server sends them. */
object ColorUtils {

    /** [color] trimmed when it parses as a colour ("#RRGGBB"/"#AARRGGBB"), or null when it names none. */
    @JvmStatic
    fun normalizeColor(color: String): String? = color.trim().takeIf { ViewUtils2.parseColorOrNull(it) != null }
}
