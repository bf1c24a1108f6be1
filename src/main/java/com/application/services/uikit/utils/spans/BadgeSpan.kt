/*
 * The size getSize reports and the badge draw paints both come from badgeWidth, so the layout
 * leaves exactly the room the badge takes. The paint's colour is swapped for the fill and the
 * text, then put back.
 */
package com.application.services.uikit.utils.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/** Draws its text (a count) in [textColor] on a round badge of [badgeColor], as wide as it is high at least. */
class BadgeSpan(private val textColor: Int, private val badgeColor: Int) : ReplacementSpan() {

    private fun badgeWidth(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        val height = paint.fontMetrics.let { it.descent - it.ascent }
        // Pads the text by half the line height but never goes narrower than the height, so short
        // counts give a circle; with height 20, text 8 wide gives 20 and text 30 wide gives 40.
        return maxOf(paint.measureText(text, start, end) + height / 2, height)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        badgeWidth(paint, text, start, end).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val width = badgeWidth(paint, text, start, end)
        val metrics = paint.fontMetrics
        val rect = RectF(x, y + metrics.ascent, x + width, y + metrics.descent)
        val oldColor = paint.color
        paint.color = badgeColor
        // A corner radius of half the height turns the ends into semicircles.
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint)
        paint.color = textColor
        // Centres the text inside the badge and keeps the line's own baseline y.
        canvas.drawText(text, start, end, x + (width - paint.measureText(text, start, end)) / 2, y.toFloat(), paint)
        paint.color = oldColor
    }
}
