package com.elsavo.app.v2.utilities

import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.model.WApplication
import com.zomato.ui.atomiclib.data.ColorData

/** Colour strings as the supplies server sends them. */
object ColorUtils {

    /** [color] trimmed when it parses as a colour ("#RRGGBB"/"#AARRGGBB"), or null when it names none. */
    @JvmStatic
    fun normalizeColor(color: String): String? = color.trim().takeIf { ViewUtils2.parseColorOrNull(it) != null }
}

/** The colour as "#AARRGGBB", or null when it names none. */
fun ColorData?.toElsavoColor(): String? =
    com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColor(WApplication.getInstance(), this)
        ?.let(ViewUtils2::colorToHex)
