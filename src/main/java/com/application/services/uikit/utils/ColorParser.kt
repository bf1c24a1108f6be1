package com.application.services.uikit.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Colours the server sends as hex strings. */
object ColorParser {
    /** The colour colorHex names ("#RRGGBB", "#AARRGGBB", with or without "#"), else defaultColor. */
    @JvmStatic
    @JvmOverloads
    fun parseColor(defaultColor: Int = Color.TRANSPARENT, colorHex: String?): Int = ColorParseUtils.parseColor(colorHex) ?: defaultColor

    /** The given colour, else defaultColor. */
    @JvmStatic
    fun resolveColor(defaultColor: Int, color: Int?): Int = color ?: defaultColor

    /** The text followed by the icon-font glyph iconText, the glyph in iconColor and, when iconSize (px) is given, at that size. */
    @JvmStatic
    fun getTextWithIcon(context: Context, text: String?, iconSize: Int = 0, iconText: String?, iconColor: Int): CharSequence {
        val builder = SpannableStringBuilder(text.orEmpty())
        if (iconText.isNullOrEmpty()) return builder
        builder.append(' ')
        val start = builder.length
        if (iconSize > 0) IconSpanUtils.setIconSpan(builder, iconText, start, iconSize) else builder.append(iconText)
        builder.setSpan(ForegroundColorSpan(iconColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /** A row's hint: its text, then its icon's glyph (when it has one) in the icon's colour at iconSize dp. */
    @JvmStatic
    fun buildText(data: TextData, iconSize: Int): CharSequence {
        val context = ResourceUtils2.mContext
        val sizePx = ResourceUtils2.dpToPx(context.resources, iconSize.toFloat()).toInt()
        return getTextWithIcon(context, data.text?.toString(), sizePx, data.iconData?.iconChar, data.iconData?.iconColor ?: data.textColor ?: Color.BLACK)
    }

    /** [text] followed by a space and [icon] drawn at its own size, aligned as an ImageSpan's [alignment] says. */
    @JvmStatic
    fun appendIcon(text: SpannableStringBuilder, icon: android.graphics.drawable.Drawable, alignment: Int): CharSequence {
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        val start = text.length + 1
        text.append("  ")
        text.setSpan(android.text.style.ImageSpan(icon, alignment), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}

/** Colour parsing for callers that want no colour rather than a default when the text names none. */
object ColorParseUtils {
    /** The colour colorHex names ("#RRGGBB", "#AARRGGBB", with or without "#"), or null when it is blank or not a colour. */
    @JvmStatic
    fun parseColor(colorHex: String?): Int? {
        if (colorHex.isNullOrBlank()) return null
        return try {
            android.graphics.Color.parseColor(if (colorHex.startsWith("#")) colorHex else "#$colorHex")
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
