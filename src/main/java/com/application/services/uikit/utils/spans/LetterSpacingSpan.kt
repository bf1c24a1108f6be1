package com.application.services.uikit.utils.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Sets the letter spacing (in ems) of its text. */
class LetterSpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = updateMeasureState(paint)

    override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }
}
