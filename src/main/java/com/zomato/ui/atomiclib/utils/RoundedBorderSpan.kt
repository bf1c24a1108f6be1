package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData

/** A rounded border drawn around a span of text: its colour, corner radius, inner padding, stroke width and dash length (0 for solid), in px. */
data class RoundedBorderData(
    val color: Int,
    val cornerRadius: Float,
    val padding: Float,
    val strokeWidth: Float,
    val dashWidth: Float
)

/** The dash length of an underline style in px: a "dashed" underline gives the kit's mini spacing, any other a solid line (0). */
fun getUnderlineSize(context: Context, underline: UnderlineButtonData?): Float =
    if (underline?.type == "dashed") context.resources.getDimension(R.dimen.sushi_spacing_mini) else 0f

/** Draws its text with [data]'s rounded border around it, [prefix] before the text inside the border. */
class RoundedBorderSpan(private val prefix: String, private val data: RoundedBorderData) : ReplacementSpan() {

    private fun label(text: CharSequence, start: Int, end: Int) = prefix + text.subSequence(start, end)

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(label(text, start, end)) + 2 * (data.padding + data.strokeWidth)).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val label = label(text, start, end)
        val inset = data.strokeWidth / 2
        val rect = RectF(x + inset, top + inset, x + getSize(paint, text, start, end, null) - inset, bottom - inset)
        val style = paint.style
        val color = paint.color
        val effect = paint.pathEffect
        val width = paint.strokeWidth
        paint.style = Paint.Style.STROKE
        paint.color = data.color
        paint.strokeWidth = data.strokeWidth
        if (data.dashWidth > 0) paint.pathEffect = DashPathEffect(floatArrayOf(data.dashWidth, data.dashWidth), 0f)
        canvas.drawRoundRect(rect, data.cornerRadius, data.cornerRadius, paint)
        paint.style = style
        paint.color = color
        paint.pathEffect = effect
        paint.strokeWidth = width
        canvas.drawText(label, x + data.padding + data.strokeWidth, y.toFloat(), paint)
    }
}
