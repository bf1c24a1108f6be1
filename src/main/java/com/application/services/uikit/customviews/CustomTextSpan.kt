/*
 * A replacement span that reports its text's width as the paint measures it and then draws that
 * text itself with a dashed stroke under it. Both getSize and draw use measureText over the same
 * start and end, so the underline is exactly as long as the space the span claimed.
 */
package com.application.services.uikit.customviews

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws its text with a dashed underline in the config's colour, dash length and stroke width;
 * [tag] is the linked text it marks.
 */
class CustomTextSpan(val tag: String, private val underlineConfig: UnderlineConfig) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Filling fm from the paint keeps the line's ascent and descent those of the plain text.
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        if (text == null) return
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        val line = Paint(paint).apply {
            color = underlineConfig.color
            style = Paint.Style.STROKE
            strokeWidth = underlineConfig.strokeWidth
            pathEffect = DashPathEffect(floatArrayOf(underlineConfig.dashLength, underlineConfig.dashLength), 0f)
        }
        // The dashes sit two stroke widths below the baseline y; for example, with a 2px stroke
        // the line falls 4px under it.
        val lineY = y + underlineConfig.strokeWidth * 2
        canvas.drawLine(x, lineY, x + paint.measureText(text, start, end), lineY, line)
    }
}
