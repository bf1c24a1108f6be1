package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.application.services.partner.R

/**
 * A ticket's card: a rounded box in its fill colour with a border, a half-circle cut (scallop) into each side at
 * [scallopPositionPercent] of its height, and a dashed divider between the two cuts.
 */
class ZTicketBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var borderWidth: Int = resources.getDimensionPixelSize(R.dimen.border_stroke_width)
        set(value) { field = value; invalidate() }
    var borderColor: Int = Color.TRANSPARENT
        set(value) { field = value; invalidate() }
    var cornerRadius: Int = 0
        set(value) { field = value; invalidate() }
    /** Radius of each side cut in px; 0 for none. */
    var scallopRadius: Int = 0
        set(value) { field = value; invalidate() }
    /** Where the cuts sit, as a percentage of the view's height from its top. */
    var scallopPositionPercent: Float = 50f
        set(value) { field = value; invalidate() }
    var showDivider: Boolean = false
        set(value) { field = value; invalidate() }
    private var fillColor: Int = Color.WHITE

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()
    private val rect = RectF()

    override fun setBackgroundColor(color: Int) {
        fillColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = borderWidth / 2f
        rect.set(inset, inset, width - inset, height - inset)
        path.reset()
        path.addRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        val cutY = height * scallopPositionPercent / 100f
        if (scallopRadius > 0) {
            val cuts = Path().apply {
                addCircle(0f, cutY, scallopRadius.toFloat(), Path.Direction.CW)
                addCircle(width.toFloat(), cutY, scallopRadius.toFloat(), Path.Direction.CW)
            }
            path.op(cuts, Path.Op.DIFFERENCE)
        }
        fillPaint.color = fillColor
        canvas.drawPath(path, fillPaint)
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
        borderPaint.pathEffect = null
        if (borderWidth > 0) canvas.drawPath(path, borderPaint)
        if (showDivider) {
            val dash = resources.getDimension(R.dimen.sushi_spacing_micro)
            borderPaint.pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
            val gap = scallopRadius + dash
            canvas.drawLine(gap, cutY, width - gap, cutY, borderPaint)
        }
    }
}
