/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: resources read through the
 * application context, which the network kit's set-up (or the chat SDK's) hands it.
 */
package com.zomato.commons.helpers

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.ContextCompat

object ResourceUtils {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getString(id: Int): String = context.getString(id)

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    @JvmStatic
    fun getDimension(id: Int): Float = context.resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = context.resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDimen(id: Int): Int = getDimensionPixelSize(id)

    /** A text size resource in pixels. */
    @JvmStatic
    fun getTextSize(id: Int): Float = getDimension(id)

    /** A colour attribute of the context's theme; 0 when the theme lacks it. */
    @JvmStatic
    fun getColorFromAttr(attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }

    /** Black at the given opacity (0 transparent, 1 opaque): the scrim behind icons over images. */
    @JvmStatic
    fun getColorWithAlpha(alpha: Float): Int = android.graphics.Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0)

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = context.resources.displayMetrics
}
