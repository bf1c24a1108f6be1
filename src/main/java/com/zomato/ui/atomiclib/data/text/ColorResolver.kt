package com.zomato.ui.atomiclib.data.text

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/** A colour resolved when it is drawn: the server colour, else a colour resource. */
class ColorResolver(private val colorData: ColorData?, private val fallbackColorRes: Int? = null) : Serializable {

    /** The colour for context; transparent when neither the server colour nor a fallback is set. */
    fun resolve(context: Context): Int =
        ViewUtils2.getColorFromData(context, colorData)
            ?: fallbackColorRes?.let { ContextCompat.getColor(context, it) }
            ?: 0

    /** The colour for context, else [default] when neither the server colour nor a fallback is set. */
    fun resolveOrDefault(context: Context, default: Int): Int =
        ViewUtils2.getColorFromData(context, colorData)
            ?: fallbackColorRes?.let { ContextCompat.getColor(context, it) }
            ?: default

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(colorData: ColorData?, fallbackColorRes: Int? = null): ColorResolver = ColorResolver(colorData, fallbackColorRes)
    }
}
