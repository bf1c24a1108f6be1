/*
 * On every draw, onDraw rebuilds the rounded outline from the current size and strokes it in the
 * grey track paint. It then measures that path and strokes only its first length-times-fraction
 * part in red. setProgress and the maxValue setter both invalidate, so the next draw uses the new
 * values. The centred ZTextView child carries the text.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A rounded rectangle whose outline fills clockwise from the top centre in proportion to
 * progress / maxValue, with a text (e.g. the time left) in the middle.
 */
class RectangularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A value of 0 or less draws no red part at all.
     */
    var maxValue: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    /**
     * This is in the same units as maxValue and is not clamped here; onDraw keeps the drawn
     * fraction within 0..1.
     */
    private var progress = 0f
    /**
     * The 2dp width is shared by both paints and by the inset in onDraw.
     */
    private val strokeWidth = ViewUtils2.dpToPxFloat(2f)
    private val trackPaint = strokePaint(R.color.sushi_grey_200)
    private val progressPaint = strokePaint(R.color.sushi_red_500)
    private val outline = Path()
    private val filled = Path()
    private val textView = ZTextView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }

    init {
        // A FrameLayout skips onDraw by default; without this call no outline would be drawn.
        setWillNotDraw(false)
    }

    private fun strokePaint(colorRes: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RectangularProgressView.strokeWidth
        color = ContextCompat.getColor(context, colorRes)
    }

    fun setProgress(value: Float) {
        progress = value
        invalidate()
    }

    fun setCircleTextData(data: ZTextData?) {
        ViewUtils2.setTextData(textView, data)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the path, so insetting by half its width keeps the whole stroke
        // inside the view.
        val inset = strokeWidth / 2
        val rect = RectF(inset, inset, width - inset, height - inset)
        // The corner radius is a quarter of the height: a view 80 px tall gets 20 px corners, each
        // arc drawn in a 40 px square.
        val radius = rect.height() / 4
        outline.reset()
        // The path starts at the top centre and runs clockwise through arcs of 270 to 360, 0 to
        // 90, 90 to 180 and 180 to 270 degrees. Its length measure therefore begins at the top
        // centre.
        outline.moveTo(rect.centerX(), rect.top)
        outline.lineTo(rect.right - radius, rect.top)
        outline.arcTo(RectF(rect.right - 2 * radius, rect.top, rect.right, rect.top + 2 * radius), 270f, 90f)
        outline.lineTo(rect.right, rect.bottom - radius)
        outline.arcTo(RectF(rect.right - 2 * radius, rect.bottom - 2 * radius, rect.right, rect.bottom), 0f, 90f)
        outline.lineTo(rect.left + radius, rect.bottom)
        outline.arcTo(RectF(rect.left, rect.bottom - 2 * radius, rect.left + 2 * radius, rect.bottom), 90f, 90f)
        outline.lineTo(rect.left, rect.top + radius)
        outline.arcTo(RectF(rect.left, rect.top, rect.left + 2 * radius, rect.top + 2 * radius), 180f, 90f)
        outline.close()
        canvas.drawPath(outline, trackPaint)
        val measure = PathMeasure(outline, true)
        // For example, a progress of 30 with a maxValue of 120 gives 0.25, a quarter of the
        // perimeter; a progress above maxValue fills the whole outline.
        val fraction = if (maxValue > 0) (progress / maxValue).coerceIn(0f, 1f) else 0f
        filled.reset()
        // Passing true starts the segment with a move to its first point, so no line is drawn from
        // the path's origin.
        measure.getSegment(0f, measure.length * fraction, filled, true)
        canvas.drawPath(filled, progressPaint)
    }
}
