/*
 * A text span that swaps its characters for a bitmap scaled to the paint's text height. It reads
 * the bitmap from the holder at each measure and draw, so it takes no room until the icon has
 * loaded.
 */
package com.zomato.android.zcommons.search.viewholders

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.ReplacementSpan

/** Draws the row's info icon (its loaded bitmap), as high as the text, where the info line ends. */
class ResClickableSpan(private val holder: AutoSuggestGenericViewHolder) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // fm is never touched, so the span does not change the line's height.
        val bitmap = holder.iconBitmap ?: return 0
        val height = (paint.descent() - paint.ascent()).toInt()
        // Keeps the bitmap's aspect ratio at the text height. For example, a 48×24 bitmap on a 30
        // px line gives 48*30/24 = 60 px. A zero-height bitmap gives 0.
        return if (bitmap.height > 0) bitmap.width * height / bitmap.height else 0
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val bitmap = holder.iconBitmap ?: return
        val height = (paint.descent() - paint.ascent()).toInt()
        val width = getSize(paint, text, start, end, null)
        // ascent is negative, so the icon's top sits above the baseline y, level with the text's
        // top.
        val iconTop = y + paint.ascent().toInt()
        canvas.drawBitmap(bitmap, null, Rect(x.toInt(), iconTop, x.toInt() + width, iconTop + height), paint)
    }
}
