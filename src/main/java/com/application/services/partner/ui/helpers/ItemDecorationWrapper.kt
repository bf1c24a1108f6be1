/*
 * Wraps another RecyclerView item decoration and passes offsets and both draw passes to it
 * unchanged, so the wrapper can be added to a list in its place.
 */
package com.application.services.partner.ui.helpers

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list decoration that hands every call on to [decoration]. */
class ItemDecorationWrapper(private val decoration: RecyclerView.ItemDecoration) : RecyclerView.ItemDecoration() {
    /**
     * The wrapped decoration writes its offsets into the same outRect.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        decoration.getItemOffsets(outRect, view, parent, state)

    /**
     * Draws beneath the items.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = decoration.onDraw(c, parent, state)

    /**
     * Draws over the items.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) =
        decoration.onDrawOver(c, parent, state)
}
