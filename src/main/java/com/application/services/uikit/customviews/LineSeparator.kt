/*
 * Draws a one-line separator whose shape comes from an integer type: a solid horizontal or
 * vertical line, a column of dots, or one of two dash patterns. The type, indent flags and color
 * come from XML attributes or from the constructor and setters. onMeasure picks a size per type
 * and, for some horizontal types, widens the parent margins once. onDraw then paints into whatever
 * width and height the view ends up with. getMenuSeparatorPaint and getMenuSeparatorPath build a
 * stroke and a notched line for callers to draw themselves.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.StyleableAttrs
import com.application.services.uikit.utils.ResourceUtils2

class LineSeparator : View {
    private var separatorType: Int = 0
    private val paint: Paint = Paint()
    private var leftIndented = false
    private var rightIndented = false
    private var bothSideIndented = false
    private var separatorColor: Int = 0
    /**
     * Set the first time margins are added, so that repeated measure passes do not keep growing
     * them.
     */
    private var marginsApplied = false

    constructor(context: Context) : super(context)
    /**
     * With no attributes, the indent flags stay false and separatorColor stays 0, which is fully
     * transparent, until setSeparatorColor is called.
     */
    constructor(context: Context, separatorType: Int) : super(context) {
        this.separatorType = separatorType
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val attrArray = context.obtainStyledAttributes(attrs, StyleableAttrs.LineSeparator)
        try {
            // indices: 0 left indented, 1 right indented, 2 both sides, 3 type, 4 color
            separatorType = attrArray.getInt(
                3,
                SeparatorAttrs.defaultIndex
            )
            leftIndented =
                attrArray.getBoolean(0, false)
            rightIndented =
                attrArray.getBoolean(1, false)
            bothSideIndented =
                attrArray.getBoolean(2, false)
            val typedValue = TypedValue()
            // The color fallback comes from the theme: if the attribute points at a color
            // resource, that color is loaded, otherwise typedValue.data is used as the raw color.
            context.theme.resolveAttribute(R.attr.colorSecondaryVariant, typedValue, true)
            val colorRes = typedValue.resourceId
            separatorColor = attrArray.getColor(
                4,
                if (colorRes != 0) ResourceUtils2.mContext.resources.getColor(
                    colorRes,
                    ResourceUtils2.mContext.theme
                ) else typedValue.data
            )
        } finally {
            // Runs in finally so the TypedArray is given back even if reading an attribute throws.
            attrArray.recycle()
        }
    }

    /**
     * Adds to the existing margins rather than replacing them. If the layout params are not
     * MarginLayoutParams, nothing is added and the flag stays false, so the next measure pass
     * tries again.
     */
    private fun applyMargins(leftMargin: Int, rightMargin: Int) {
        if (!marginsApplied) {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val margin = layoutParams as ViewGroup.MarginLayoutParams
                margin.setMargins(
                    margin.leftMargin + leftMargin,
                    margin.topMargin,
                    margin.rightMargin + rightMargin,
                    margin.bottomMargin
                )
                requestLayout()
                marginsApplied = true
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        var dp1_5 = ResourceUtils2.dpToPx(context.resources, 1.5f).toInt()
        var dp1_5x2 = dp1_5 * 2
        var dp3 = ResourceUtils2.dpToPx(context.resources, 3.0f).toInt()
        var dp4 = ResourceUtils2.dpToPx(context.resources, 4.0f).toInt()
        when (separatorType) {
            // thin and thick horizontal lines
            0, 1 -> {
                paint.color = separatorColor
                // The stroke width equals the view height, so the line centered at height/2 fills
                // the whole view vertically.
                paint.strokeWidth = height.toFloat()
                val y = (height / 2).toFloat()
                canvas.drawLine(0F, y, width.toFloat(), y, paint)
            }
            // vertical line
            2 -> {
                paint.color = separatorColor
                paint.strokeWidth = width.toFloat()
                canvas.drawLine(
                    (width / 2).toFloat(),
                    0F,
                    (width / 2).toFloat(),
                    height.toFloat(),
                    paint
                )
            }
            // menu and large menu separators
            3, 6 -> {
                // This draws the same way as types 0 and 1. Only the height chosen in onMeasure
                // differs.
                paint.color = separatorColor
                paint.strokeWidth = height.toFloat()
                val y = (height / 2).toFloat()
                canvas.drawLine(0F, y, width.toFloat(), y, paint)
            }
            // vertical column of dots
            4 -> {
                paint.color = separatorColor
                // Each dot has diameter 2*d and is followed by a gap of d, where d is dp1_5. With
                // d=3 and height 30, dotCount = 33/9 = 3, the dots take 3*6 + 2*3 = 24, and
                // startOffset = 3.
                val dotCount = (height + dp1_5) / (dp1_5x2 + dp1_5)
                val spaceOccupiedWithEqualSpacing = dp1_5x2 * dotCount + (dotCount - 1) * dp1_5
                val startOffset = (height - spaceOccupiedWithEqualSpacing) / 2
                var dotY = dp1_5 + startOffset
                // Continuing that example, dot centers land at 6, 15 and 24, and the loop stops
                // once dotY passes 30-3-3 = 24. Dots are centered horizontally on measuredWidth.
                while (dotY <= height - startOffset - dp1_5) {
                    canvas.drawCircle(measuredWidth / 2f, dotY.toFloat(), dp1_5.toFloat(), paint)
                    dotY += dp1_5 + dp1_5 +dp1_5
                }

            }
            // dashed line with short dashes
            5 -> {
                paint.color = separatorColor
                paint.strokeWidth = height.toFloat()
                var xStart = 0
                var xEnd = dp3
                // Dashes are dp3 long with a 2*dp3 gap, and only whole dashes are drawn. With
                // dp3=6 and width 40, the dashes are [0,6] and [18,24], and the next one, [36,42],
                // would overrun, so it is skipped.
                while (xEnd <= width) {
                    val y = (height / 2).toFloat()
                    canvas.drawLine(xStart.toFloat(), y, xEnd.toFloat(), y, paint)
                    xStart = xEnd + dp3 + dp3
                    xEnd = xStart + dp3
                }
            }
            // dashed line with longer dashes
            7 -> {
                paint.color = separatorColor
                paint.strokeWidth = height.toFloat()
                var xStart = 0
                var xEnd = dp4
                while (xEnd <= width) {
                    val y = (height / 2).toFloat()
                    canvas.drawLine(xStart.toFloat(), y, xEnd.toFloat(), y, paint)
                    // The gap is 1.5 times the dash length. With dp4=8, the dashes fall at [0,8],
                    // [20,28], [40,48] and so on.
                    xStart = xEnd + (dp4 * 1.5).toInt()
                    xEnd = xStart + dp4
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredWidthParam: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        var measuredHeightParam: Int = 0
        // Without an indent, the view's own padding is what gets added to the margin. With an
        // indent on that side or on both sides, the base spacing dimension is used instead.
        var leftP = if (!leftIndented && !bothSideIndented)
            paddingLeft
        else
            ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

        var rightP = if (!rightIndented && !bothSideIndented)
            paddingRight
        else
            ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

        // Only types 0, 1, 5 and 7 add indent margins. Vertical types take their width from a
        // dimension and the full available height plus vertical padding. Any other type ends up 0
        // by 0.
        when (separatorType) {
            0 -> {
                measuredHeightParam = View.resolveSize(
                    ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.separator_thin_height),
                    heightMeasureSpec
                )
                applyMargins(leftP, rightP)
            }
            1 -> {
                measuredHeightParam = View.resolveSize(
                    ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.separator_thick_height),
                    heightMeasureSpec
                )
                applyMargins(leftP, rightP)
            }
            5 -> {
                measuredHeightParam = View.resolveSize(
                    ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    heightMeasureSpec
                )
                applyMargins(leftP, rightP)
            }
            7 -> {
                measuredHeightParam = View.resolveSize(
                    ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    heightMeasureSpec
                )
                applyMargins(leftP, rightP)
            }
            2 -> {
                measuredWidthParam = View.resolveSize(
                    ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.separator_thick_height),
                    widthMeasureSpec
                )
                // The height is the spec size plus top and bottom padding, whatever the spec mode
                // is.
                measuredHeightParam = View.MeasureSpec.getSize(heightMeasureSpec) + paddingBottom + paddingTop
            }
            3 -> {
                measuredHeightParam = View.resolveSize(
                    ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.separator_menu_height),
                    heightMeasureSpec
                )
            }
            6 -> {
                measuredHeightParam = View.resolveSize(
                    ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.separator_menu_height_large),
                    heightMeasureSpec
                )
            }
            4 -> {
                measuredWidthParam = View.resolveSize(
                    ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    widthMeasureSpec
                )
                measuredHeightParam = View.MeasureSpec.getSize(heightMeasureSpec) + paddingBottom + paddingTop
            }
            else -> measuredWidthParam = 0
        }
        setMeasuredDimension(measuredWidthParam, measuredHeightParam)
    }

    /**
     * This requests a new layout as well as a redraw, so the measured size follows the new type.
     */
    fun setZSeparatorType(type: Int) {
        // Changing the type can change the measured size, so both a relayout and a redraw are
        // requested.
        separatorType = type
        requestLayout()
        invalidate()
    }

    fun setSeparatorColor(color: Int) {
        separatorColor = color
        // Color does not affect size, so a redraw alone is enough.
        invalidate()
    }

    fun setBothSideIntented(bothSideIndented: Boolean) {
        // The flag is only read in onMeasure, and margins already applied are not recomputed.
        this.bothSideIndented = bothSideIndented
        invalidate()
    }

    fun getMenuSeparatorPaint(): Paint {
        val p = Paint()
        p.strokeWidth = ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.separator_thin_height).toFloat()
        // Clearing the path effect and using STROKE gives a solid outline along the path.
        p.pathEffect = null
        p.color= ResourceUtils2.mContext.resources.getColor(R.color.color_dodgy_grey, ResourceUtils2.mContext.theme)
        p.style = Paint.Style.STROKE
        return p
    }

    /**
     * The path is a horizontal line at triangleY with an upward notch. It runs from x=0 to
     * leftMargin, up to the apex at (triangleStart, 0), down to (triangleEnd, triangleY), then on
     * to the view's width. Because it uses width, it is only meaningful after layout.
     */
    fun getMenuSeparatorPath(): Path {
        val leftMargin = ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val triangleStart =
            leftMargin +
                    ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.triangle_half_width)

        val triangleEnd =
            leftMargin + ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.triangle_half_width) * 2
        val triangleY = ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.triangle_height).toFloat()
        val path = Path()
        path.moveTo(0f, triangleY)
        path.lineTo(leftMargin.toFloat(), triangleY)
        // Each moveTo starts a new subpath at the point just reached, so the segments are stroked
        // as separate lines.
        path.moveTo(leftMargin.toFloat(), triangleY)
        path.lineTo(triangleStart.toFloat(), 0f)
        path.moveTo(triangleStart.toFloat(), 0f)
        path.lineTo(triangleEnd.toFloat(), triangleY)
        path.moveTo(triangleEnd.toFloat(), triangleY)
        path.lineTo(width.toFloat(), triangleY)
        return path
    }

    interface SeparatorAttrs {
        companion object {
            const val defaultIndex = 0
        }
    }
}
