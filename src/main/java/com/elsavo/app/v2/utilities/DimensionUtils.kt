package com.elsavo.app.v2.utilities

import com.elsavo.app.hpuikit.utilities.ViewUtils2 as HPViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import okhttp3.Headers

/** Small conversions the supplies module shares. */
object DimensionUtils {
    /** The response headers by name (the last value of a repeated header). */
    @JvmStatic
    fun headersToMap(headers: Headers): Map<String, String> = headers.names().associateWith { headers[it].orEmpty() }

    /** [dp] in pixels on this screen (radii, elevations). */
    @JvmStatic
    fun dpToPx(dp: Float): Float = ViewUtils2.dpToPxFloat(dp)

    /** [dp] in pixels; null for none. */
    @JvmStatic
    fun dpToPxOrNull(dp: Int?): Float? = dp?.let { dpToPx(it.toFloat()) }

    /** [dp] in whole pixels (sizes, strokes). */
    @JvmStatic
    fun dpToPxInt(dp: Float): Int = ViewUtils2.dpToPx(dp)

    /** The colour a "#RRGGBB" string names, or null when it names none. */
    @JvmStatic
    fun parseColor(color: String?): Int? = HPViewUtils.parseColorOrNull(color)

    /** An email address as the profile shows it: trimmed. */
    @JvmStatic
    fun formatEmail(email: String): String = email.trim()
}

/** This many dp in whole pixels on this screen. */
val Int.dp: Int
    get() = DimensionUtils.dpToPxInt(toFloat())
