package com.application.services.uikit.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import com.application.services.uikit.utils.spans.CustomTypefaceSpan

object IconSpanUtils {
    /** The app's icon font, set where it is loaded; while null, icon glyphs keep the text's own font. */
    var iconTypeface: Typeface? = null

    /** Draws builder's [start, end) (icon-font glyphs already in it) in the icon font. */
    fun setIconFontSpan(builder: SpannableStringBuilder, start: Int, end: Int) {
        builder.setSpan(CustomTypefaceSpan(iconTypeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Inserts an icon-font glyph at start, sized sizePx; the text around it keeps its own size. */
    fun setIconSpan(builder: SpannableStringBuilder, iconText: CharSequence, start: Int, sizePx: Int) {
        builder.insert(start, iconText)
        builder.setSpan(AbsoluteSizeSpan(sizePx), start, start + iconText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
