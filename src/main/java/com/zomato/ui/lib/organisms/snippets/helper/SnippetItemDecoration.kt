/*
 * Frames list items from their own data in two passes. onDraw runs before the children draw, so
 * the highlight fill sits behind each item. onDrawOver runs after them, so the border stroke sits
 * on top. Both passes go through forEachItem, which maps each attached child to its adapter
 * position and asks ItemLookup for the item there. The two Paint fields are shared by every child
 * and frame, so their colour and width are set again for each item before it is drawn.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightProvider

/**
 * Frames each list item as its data asks: its highlight colour painted behind it ([HighlightProvider]) with the
 * item's top and bottom corner radii ([CornerRadiusProvider], px), and its server border drawn over it
 * ([BorderProvider]: first colour, width and radius in dp).
 */
class SnippetItemDecoration(private val itemLookup: ItemLookup) : RecyclerView.ItemDecoration() {

    /** The list's item at an adapter position. */
    interface ItemLookup {
        fun getItemAt(position: Int): Any?
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stroke style makes drawRoundRect outline the rect instead of filling it.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        forEachItem(parent) { child, item ->
            val color = ViewUtils2.getColorFromData(parent.context, (item as? HighlightProvider)?.highlightData?.color)
                ?: return@forEachItem
            // An item that is not a CornerRadiusProvider, or gives null, gets square corners (0).
            val top = (item as? CornerRadiusProvider)?.topRadius ?: 0f
            val bottom = (item as? CornerRadiusProvider)?.bottomRadius ?: 0f
            fillPaint.color = color
            val rect = RectF(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            val path = Path().apply {
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left. The first four therefore round the top and the last four the
                // bottom; for example, top 16 and bottom 0 round only the top corners.
                addRoundRect(rect, floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
            }
            c.drawPath(path, fillPaint)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        forEachItem(parent) { child, item ->
            val border = (item as? BorderProvider)?.border ?: return@forEachItem
            // A missing, zero or negative width draws no border; the width comes in dp and is
            // converted to px.
            val width = border.width?.takeIf { it > 0f }?.let { ViewUtils2.dpToPxFloat(it) } ?: return@forEachItem
            // Only the first border colour is used; with no colour there is no border.
            val color = ViewUtils2.getColorFromData(parent.context, border.colors?.firstOrNull()) ?: return@forEachItem
            val radius = border.radius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
            // A stroke is centred on its path, so the rect is inset by half the width to keep the
            // whole line inside the child. For example, a 2px width gives a 1px inset on each
            // side.
            val half = width / 2
            borderPaint.strokeWidth = width
            borderPaint.color = color
            c.drawRoundRect(
                RectF(child.left + half, child.top + half, child.right - half, child.bottom - half),
                radius, radius, borderPaint
            )
        }
    }

    private inline fun forEachItem(parent: RecyclerView, draw: (View, Any) -> Unit) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children that are being removed or are not yet bound have NO_POSITION; skipping them
            // keeps -1 away from the lookup.
            if (position == RecyclerView.NO_POSITION) continue
            val item = itemLookup.getItemAt(position) ?: continue
            draw(child, item)
        }
    }
}
