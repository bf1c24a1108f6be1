package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt

/**
 * Draws the dots of an overflow pager indicator. Each page sits in a slot of the largest dot's
 * size; a dot's kind (IndicatorState.KIND_*) picks its colour, its current size is passed in
 * (it animates between kinds).
 */
abstract class BaseIndicatorProvider {
    /** The largest dot's size in pixels: the width of one slot. */
    var size: Int = 0

    @ColorInt
    protected var dotColor: Int = 0

    @ColorInt
    protected var selectedDotColor: Int = 0

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The ring drawn around the selected dot, when set. */
    var selectedBorderColor: Int? = null

    /** Each dot kind's size in pixels. */
    open fun colorMap(): Map<Int, Int> = mapOf(
        IndicatorState.KIND_HIDDEN to 0,
        IndicatorState.KIND_SMALL to dp(4f),
        IndicatorState.KIND_NORMAL to dp(6f),
        IndicatorState.KIND_SELECTED to dp(8f)
    )

    open fun spacingDefault(): Int = dp(4f)

    @ColorInt
    open fun defaultColor(): Int = 0xFF9A9A9A.toInt()

    @ColorInt
    open fun selectedDefaultColor(): Int = 0xFF292929.toInt()

    open fun setDefaultColor(@ColorInt color: Int) {
        dotColor = color
    }

    open fun setSelectedColor(@ColorInt color: Int) {
        selectedDotColor = color
    }

    /** The dots' vertical centre, below the top padding. */
    fun calculateStartOffset(paddingDimens: Int): Float = paddingDimens + size / 2f

    /** A dot in the kind's own colour; with outlined set, a selected dot is drawn as a ring. */
    open fun drawDefault(
        canvas: Canvas,
        startX: Float,
        centerY: Float,
        scrollOffset: Int,
        position: Int?,
        startColor: Int,
        outlined: Boolean
    ) {
        val selected = position == IndicatorState.KIND_SELECTED
        paint.color = if (selected) selectedDotColor else dotColor
        paint.style = if (outlined && selected) Paint.Style.STROKE else Paint.Style.FILL
        drawShape(canvas, startX + scrollOffset + size / 2f, centerY, startColor)
        val borderColor = selectedBorderColor
        if (selected && borderColor != null) {
            paint.color = borderColor
            paint.style = Paint.Style.STROKE
            drawShape(canvas, startX + scrollOffset + size / 2f, centerY, startColor)
        }
    }

    /** A highlighted page's dot: always in the selected colour. */
    open fun drawColored(
        canvas: Canvas,
        startX: Float,
        centerY: Float,
        scrollOffset: Int,
        position: Int?,
        startColor: Int
    ) {
        paint.color = selectedDotColor
        paint.style = Paint.Style.FILL
        drawShape(canvas, startX + scrollOffset + size / 2f, centerY, startColor)
    }

    /** Draws one dot of the given size centred on (centerX, centerY). */
    protected open fun drawShape(canvas: Canvas, centerX: Float, centerY: Float, dotSize: Int) {
        if (dotSize <= 0) return
        canvas.drawCircle(centerX, centerY, dotSize / 2f, paint)
    }

    protected fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density).toInt()
}
