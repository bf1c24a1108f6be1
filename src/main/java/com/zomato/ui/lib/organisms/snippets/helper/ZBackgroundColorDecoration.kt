/*
 * Paints a rounded background behind each attached item, using the colour and radii
 * BackgroundProvider returns for its adapter position. Of the provider's members, only
 * getBackgroundColor, getTopCornerRadius and getBottomCornerRadius are called here. Drawing
 * happens in onDraw, before the children, so the colour shows only where a child is transparent.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationConfig

/** Paints each item's background colour behind it, its top and bottom corners rounded as the provider says. */
class ZBackgroundColorDecoration(private val provider: BackgroundProvider) : RecyclerView.ItemDecoration() {

    interface BackgroundProvider {
        fun getSnippetHighlightColor(position: Int): Int?
        fun getSnippetHighlightAlignment(position: Int): String?
        fun getGradientBackground(position: Int): GradientColorData?
        fun shouldUseDecoration(position: Int): DecorationConfig?
        fun shouldAddShadow(position: Int): Boolean?
        fun getCornerRadiusData(position: Int): CornerRadiusData?
        fun getTopCornerRadius(position: Int): Float?
        fun getBottomCornerRadius(position: Int): Float?
        fun getBackgroundColor(position: Int): Int?
        fun getBackgroundMarginLookup(): BackgroundMarginLookup?
        fun getBackgroundHeightProvider(position: Int): Float?
    }

    /** Margins around an item's background. */
    interface BackgroundMarginLookup

    /**
     * One Paint serves every item; its colour is set before each draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children with no adapter position (being removed or not yet bound) are skipped.
            if (position == RecyclerView.NO_POSITION) continue
            // A null colour means the item gets no background, and its radii are never asked for.
            val color = provider.getBackgroundColor(position) ?: continue
            val top = provider.getTopCornerRadius(position) ?: 0f
            val bottom = provider.getBottomCornerRadius(position) ?: 0f
            paint.color = color
            val rect = RectF(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            val path = Path().apply {
                // The top radius covers the first two corners and the bottom radius the last two.
                // For example, top 12 and bottom 12 give a card shape, while top 12 and bottom 0
                // leave the lower edge square.
                addRoundRect(rect, floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
            }
            c.drawPath(path, paint)
        }
    }
}
