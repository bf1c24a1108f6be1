/*
 * onMeasure and onLayout break the visible children into rows by the same rule. A child that would
 * pass the right edge starts a new row, unless it would be the row's first, so a too-wide child
 * sits alone on its own row. Measuring adds up the row heights and keeps the widest row for the
 * width. Layout repeats the row breaking against its own bounds, then shifts each row by gravity.
 * The generate overrides give every child MarginLayoutParams, so margins count in each width and
 * height.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import kotlin.math.max

/** Lays its children out left to right, wrapping to a new row when the next child does not fit. */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width sets no limit, so every visible child falls in one row.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).takeIf { MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED }
            ?: Int.MAX_VALUE
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val params = child.layoutParams as MarginLayoutParams
            val width = child.measuredWidth + params.leftMargin + params.rightMargin
            val height = child.measuredHeight + params.topMargin + params.bottomMargin
            // The x > paddingLeft test keeps a child wider than the space on the row it starts,
            // instead of leaving an empty row before it.
            if (x + width > maxWidth - paddingRight && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            x += width
            rowHeight = max(rowHeight, height)
            // widest is taken after paddingLeft, so adding paddingRight below gives the full
            // width; for example, padding 8 on each side with children 40 and 50 wide gives widest
            // 98 and width 106.
            widest = max(widest, x)
        }
        setMeasuredDimension(
            resolveSize(widest + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingBottom, heightMeasureSpec)
        )
    }

    /** How each row sits across the width (Gravity's horizontal part: start, center or end). */
    private var gravity: Int = Gravity.START

    fun setGravity(gravity: Int) {
        if (this.gravity == gravity) return
        this.gravity = gravity
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Unlike onMeasure's maxWidth, this one already excludes paddingRight, so the row-break
        // test below matches the one in onMeasure.
        val maxWidth = r - l - paddingRight
        // The visible children in rows, each row with its width, then each row placed by gravity.
        val rows = mutableListOf<Pair<MutableList<android.view.View>, Int>>()
        var row = mutableListOf<android.view.View>()
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val params = child.layoutParams as MarginLayoutParams
            val width = child.measuredWidth + params.leftMargin + params.rightMargin
            if (x + width > maxWidth && x > paddingLeft) {
                rows.add(row to x - paddingLeft)
                row = mutableListOf()
                x = paddingLeft
            }
            row.add(child)
            x += width
        }
        if (row.isNotEmpty()) rows.add(row to x - paddingLeft)
        // getAbsoluteGravity turns START and END into LEFT and RIGHT for the layout direction, so
        // only CENTER_HORIZONTAL and RIGHT shift a row; any other value starts it at paddingLeft.
        val horizontal = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        var y = paddingTop
        rows.forEach { (children, rowWidth) ->
            val free = maxWidth - paddingLeft - rowWidth
            x = paddingLeft + when (horizontal) {
                Gravity.CENTER_HORIZONTAL -> free / 2
                Gravity.RIGHT -> free
                else -> 0
            }
            var rowHeight = 0
            children.forEach { child ->
                val params = child.layoutParams as MarginLayoutParams
                child.layout(x + params.leftMargin, y + params.topMargin, x + params.leftMargin + child.measuredWidth, y + params.topMargin + child.measuredHeight)
                x += child.measuredWidth + params.leftMargin + params.rightMargin
                rowHeight = max(rowHeight, child.measuredHeight + params.topMargin + params.bottomMargin)
            }
            y += rowHeight
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Params of any other type fail this check and go through generateLayoutParams(p), which is
     * why the MarginLayoutParams casts above hold.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
