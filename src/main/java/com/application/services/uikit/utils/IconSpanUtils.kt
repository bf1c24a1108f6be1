package com.application.services.uikit.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

object IconSpanUtils {
    /** Inserts an icon-font glyph at start, sized sizePx; the text around it keeps its own size. */
    fun setIconSpan(builder: SpannableStringBuilder, iconText: CharSequence, start: Int, sizePx: Int) {
        builder.insert(start, iconText)
        builder.setSpan(AbsoluteSizeSpan(sizePx), start, start + iconText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
