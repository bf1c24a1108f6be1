/*
 * Keeps the gap and the drawing in step: getItemOffsets reserves the space and onDraw paints into
 * it, and both ask hasDivider, so a child gets a painted divider only where it also got a gap. The
 * gap is reserved even while dividerDrawable is null, which leaves a blank space. Orientation
 * picks the edge: the bottom for VERTICAL, the right for anything else.
 */
package com.application.services.uikit.utils.recyclerview.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of [dividerHeight] px under each item of a vertical list (beside each of a horizontal one), drawn
 * with [dividerDrawable]; none after the positions [isLast] names.
 */
open class ListDividerItemDecoration(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val dividerHeight: Int,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val isLast: (Int) -> Boolean = { false }
) : RecyclerView.ItemDecoration() {
    var dividerDrawable: Drawable? = null

    // A child with no adapter position (NO_POSITION) gets no divider, so isLast only ever sees
    // real positions.
    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && !isLast(position)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) return
        // Only one edge is set and the other sides stay as passed in; with dividerHeight 3 on a
        // vertical list, each accepted item gets 3 px under it.
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = dividerHeight else outRect.right = dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a drawable nothing is painted, but the gaps from getItemOffsets still show.
        val drawable = dividerDrawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                // Fills exactly the reserved gap, as wide as the child and running from its bottom
                // edge down dividerHeight px.
                drawable.setBounds(child.left, child.bottom, child.right, child.bottom + dividerHeight)
            } else {
                drawable.setBounds(child.right, child.top, child.right + dividerHeight, child.bottom)
            }
            drawable.draw(canvas)
        }
    }
}
