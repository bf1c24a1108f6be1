/*
 * Draws a row of rounded dots whose selected slot is a dash four dots wide. Each page change
 * restarts animationController, which feeds a value from 0 to 1 into progress and redraws. onDraw
 * paints the dash's filled part from that value, while colours and timing come from the setters
 * and setIndicatorConfig.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.application.services.partner.R

/**
 * A pager indicator of dots with the selected page drawn as a dash that fills, in the selected
 * colour, over the pager's auto-scroll time; the fill pauses and resumes with animationController.
 */
class AnimatedDotDashPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverflowPagerIndicatorV2(context, attrs, defStyleAttr) {

    private val dotSize = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    private val dashWidth = dotSize * 4
    private val gap = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var selectedPosition = 0
    private var progress = 0f
    private var autoScrollTime = DEFAULT_AUTO_SCROLL_TIME
    private var defaultColor = 0x80FFFFFF.toInt()
    private var selectedColor = 0xFFFFFFFF.toInt()

    override fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        super.setIndicatorConfig(indicatorConfig)
        // A config without a time falls back to the default, and the new time only takes effect
        // from the next page change.
        autoScrollTime = indicatorConfig.autoScrollTime ?: DEFAULT_AUTO_SCROLL_TIME
    }

    override fun setDefaultIndicatorColor(@ColorInt color: Int?) {
        // A null or Int.MIN_VALUE colour keeps the current colour, but the parent is still told.
        color?.takeIf { it != Int.MIN_VALUE }?.let { defaultColor = it }
        super.setDefaultIndicatorColor(color)
    }

    override fun setSelectedIndicatorColor(@ColorInt color: Int?) {
        color?.takeIf { it != Int.MIN_VALUE }?.let { selectedColor = it }
        super.setSelectedIndicatorColor(color)
    }

    override fun onPageChanged(position: Int) {
        selectedPosition = position
        progress = 0f
        animationController.start(autoScrollTime) {
            progress = it
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val pages = count
        // This is n-1 dots with their gaps plus one dash; for example, 3 pages with an 8px dot and
        // a 4px gap give 2*12+32 = 56px, plus padding.
        val width = if (pages <= 0) 0 else (pages - 1) * (dotSize + gap) + dashWidth
        setMeasuredDimension(width + paddingLeft + paddingRight, dotSize + paddingTop + paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        val radius = dotSize / 2f
        var x = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        for (i in 0 until count) {
            val width = if (i == selectedPosition) dashWidth else dotSize
            rect.set(x, top, x + width, top + dotSize)
            paint.color = defaultColor
            canvas.drawRoundRect(rect, radius, radius, paint)
            // The dash is drawn whole in the default colour, then overdrawn from its left edge to
            // progress of its width, so at 0.5 half of it is in the selected colour.
            if (i == selectedPosition) {
                rect.right = x + width * progress
                paint.color = selectedColor
                canvas.drawRoundRect(rect, radius, radius, paint)
            }
            // Slots after the dash start further right, because x grows by each slot's own width.
            x += width + gap
        }
    }

    companion object {
        private const val DEFAULT_AUTO_SCROLL_TIME = 5000L
    }
}
