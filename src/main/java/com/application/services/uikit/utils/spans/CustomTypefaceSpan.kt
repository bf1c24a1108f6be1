package com.application.services.uikit.utils.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws and measures its text in the given typeface; a null typeface leaves the text as it is. */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = updateMeasureState(paint)

    override fun updateMeasureState(paint: TextPaint) {
        if (typeface != null) paint.typeface = typeface
    }
}
