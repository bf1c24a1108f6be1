/*
 * Strokes a border over each attached item from what BorderProvider returns for its adapter
 * position; onDrawOver runs after the children, so the border stays visible over their content.
 * For each item, the width decides whether anything is drawn. The rect is then inset by half the
 * stroke plus any margins, and the paint's width, path effect and gradient or solid colour are
 * set. The one Paint is shared, so each of these properties is set again for every item.
 * getBorderConfig and shouldUseBorderDecoration are not called here.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.RectF
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationConfig

/**
 * Draws a border over each item that has a width: one colour, or a left-to-right gradient of several, with
 * the item's corner radius (pixels).
 */
class ZBorderDecoration(private val provider: BorderProvider) : RecyclerView.ItemDecoration() {

    interface BorderProvider {
        fun getBorderConfig(position: Int): Border.Config?
        fun getBorderColor(position: Int): Int
        fun getBorderRadius(position: Int): Float?
        fun getBorderColors(position: Int): List<Int>?
        fun getBorderWidth(position: Int): Float?
        fun getBorderPathEffect(position: Int): PathEffect?
        fun getBorderMarginLookup(): BorderMarginLookup?
        fun shouldUseBorderDecoration(position: Int): DecorationConfig?
    }

    /** Margins (pixels) between an item's edges and its border. */
    interface BorderMarginLookup {
        /**
         * Each margin defaults to 0, so an implementation overrides only the sides it needs.
         */
        fun getTopMargin(position: Int): Int = 0
        fun getBottomMargin(position: Int): Int = 0
        fun getLeftMargin(position: Int): Int = 0
        fun getRightMargin(position: Int): Int = 0
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // A null, zero or negative width skips the item before any other provider method is
            // called for it.
            val width = provider.getBorderWidth(position)?.takeIf { it > 0f } ?: continue
            val radius = provider.getBorderRadius(position) ?: 0f
            // The rect is inset by half the stroke plus the margin; for example, width 4 and left
            // margin 8 give rect.left = child.left + 10.
            val half = width / 2
            val margins = provider.getBorderMarginLookup()
            val rect = RectF(
                child.left + half + (margins?.getLeftMargin(position) ?: 0),
                child.top + half + (margins?.getTopMargin(position) ?: 0),
                child.right - half - (margins?.getRightMargin(position) ?: 0),
                child.bottom - half - (margins?.getBottomMargin(position) ?: 0)
            )
            val colors = provider.getBorderColors(position)
            paint.strokeWidth = width
            // This is set for every item, so a null result clears a path effect left by the
            // previous item.
            paint.pathEffect = provider.getBorderPathEffect(position)
            // Two or more colours make a horizontal gradient from rect.left to rect.right, spaced
            // evenly because positions are null and clamped beyond the ends. Fewer colours fall
            // back to one solid colour.
            if (colors != null && colors.size > 1) {
                paint.shader = LinearGradient(rect.left, rect.top, rect.right, rect.top, colors.toIntArray(), null, Shader.TileMode.CLAMP)
            } else {
                // The shader must be cleared, because a shader left from an earlier gradient item
                // would override the solid colour.
                paint.shader = null
                paint.color = provider.getBorderColor(position)
            }
            c.drawRoundRect(rect, radius, radius, paint)
        }
    }
}
