package com.zomato.ui.atomiclib.data.text

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/** A colour resolved when it is drawn: the server colour, else a colour resource. */
class ColorResolver(
    private val colorData: ColorData?,
    private val fallbackColorRes: Int? = null,
    /** A theme attribute giving the colour when neither the server colour nor the colour resource is set. */
    private val fallbackColorAttr: Int? = null
) : Serializable {

    /** The colour for context; transparent when neither the server colour nor a fallback is set. */
    fun resolve(context: Context): Int =
        ViewUtils2.getColorFromData(context, colorData)
            ?: fallbackColorRes?.let { ContextCompat.getColor(context, it) }
            ?: fallbackColorAttr?.let { attr ->
                android.util.TypedValue().takeIf { context.theme.resolveAttribute(attr, it, true) }?.data
            }
            ?: 0

    /** The colour for context, else [default] when neither the server colour nor a fallback is set. */
    fun resolveOrDefault(context: Context, default: Int): Int =
        ViewUtils2.getColorFromData(context, colorData)
            ?: fallbackColorRes?.let { ContextCompat.getColor(context, it) }
            ?: fallbackColorAttr?.let { attr ->
                android.util.TypedValue().takeIf { context.theme.resolveAttribute(attr, it, true) }?.data
            }
            ?: default

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(colorData: ColorData?, fallbackColorRes: Int? = null): ColorResolver = ColorResolver(colorData, fallbackColorRes)

        /** The server colour, else the colour resource [colorRes], else the theme attribute [colorAttr]; Int.MIN_VALUE stands for none. */
        @JvmStatic
        fun create(colorAttr: Int, colorRes: Int, colorData: ColorData?): ColorResolver = ColorResolver(
            colorData,
            colorRes.takeIf { it != Int.MIN_VALUE },
            colorAttr.takeIf { it != Int.MIN_VALUE }
        )
    }
}
