package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

/** Text with icon-font glyphs in it: each "$" in the text stands for the next icon code. */
object TextIconSupportUtils {

    /**
     * The text with its "$" marks replaced, in order, by icons, each in its own colour (else
     * textColor) and size in px (else textSize); struck through when strikeThrough. Marks past the
     * last icon stay as they are.
     */
    @JvmStatic
    fun getSpannableText(
        @Suppress("UNUSED_PARAMETER") context: Context,
        text: CharSequence,
        icons: Array<String>,
        iconColors: IntArray?,
        iconSizes: FloatArray?,
        textSize: Float,
        textColor: Int,
        strikeThrough: Boolean
    ): CharSequence {
        val builder = SpannableStringBuilder(text)
        var from = 0
        icons.forEachIndexed { index, icon ->
            val at = builder.indexOf('$', from).takeIf { it >= 0 } ?: return@forEachIndexed
            builder.replace(at, at + 1, icon)
            val end = at + icon.length
            val color = iconColors?.getOrNull(index) ?: textColor
            val size = iconSizes?.getOrNull(index) ?: textSize
            builder.setSpan(ForegroundColorSpan(color), at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(size.toInt()), at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = end
        }
        if (strikeThrough) builder.setSpan(StrikethroughSpan(), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
