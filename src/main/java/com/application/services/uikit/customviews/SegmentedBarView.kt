/*
 * Draws a horizontal bar split into coloured segments with fixed gaps between them and rounded
 * corners only at the two outer ends. Setting segments rebuilds one Path and one anti-aliased
 * Paint per segment. onDraw reuses them by index, so those lists must match segments in length.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2

class SegmentedBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Gap in pixels between neighbouring segments. The setter redraws only when
     * ViewUtils2.areFloatsEqual reports a change.
     */
    var spacing = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat()
        set(value) {
            val temp = field
            if (!ViewUtils2.areFloatsEqual(temp, value)) {
                field = value
                invalidate()
            }
        }
    var cornerRadius = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat()
        set(value) {
            val temp = field
            if (!ViewUtils2.areFloatsEqual(temp, value)) {
                field = value
                invalidate()
            }
        }

    /**
     * Each pair is (fraction of the width left after gaps, colour int). Lists compare by contents,
     * so assigning an equal list skips the rebuild.
     */
    var segments: List<Pair<Float, Int>> = emptyList()
        set(value) {
            if (field != value) {
                field = value
                rebuildShapes()
                invalidate()
            }
        }

    private val paints = mutableListOf<Paint>()
    private val paths = mutableListOf<Path>()

    init {
        rebuildShapes()
    }

    private fun rebuildShapes() {
        paths.clear()
        paints.clear()
        repeat(segments.size) {
            paths.add(Path())
            paints.add(Paint(Paint.ANTI_ALIAS_FLAG))
        }
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        var startOffset = 0f

        val barCount = segments.size
        // Gaps are taken off first and fractions share the rest. For example, width 300, spacing 2
        // and three segments leave 296 px, so a 0.5 segment is 148 px wide. With no segments
        // nothing is drawn.
        val totalSpacing = spacing * (barCount - 1)
        val availableWidth = width - totalSpacing
        segments.forEachIndexed { index, pair ->
            val path = paths[index]
            val paint = paints[index]

            val barWidth = pair.first * availableWidth
            val color = pair.second

            // Only the outer ends of the bar get rounded corners
            val topLeftRadius = if (index == 0) cornerRadius else 0f
            // A single segment is both first and last, so all four corners are rounded.
            val topRightRadius = if (index == segments.lastIndex) cornerRadius else 0f
            val bottomLeftRadius = topLeftRadius
            val bottomRightRadius = topRightRadius

            val left = startOffset
            val right = left + barWidth
            // Clears the previous frame's shape so the reused path does not pile up old
            // rectangles.
            path.reset()
            path.addRoundRect(
                left,
                0f,
                right,
                height.toFloat(),
                floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                ),
                Path.Direction.CW
            )
            path.close()
            paint.color = color
            canvas.drawPath(path, paint)
            // The next segment starts one gap past this one, e.g. at 150 after a 148 px segment
            // with spacing 2.
            startOffset = right + spacing
        }
    }

}
