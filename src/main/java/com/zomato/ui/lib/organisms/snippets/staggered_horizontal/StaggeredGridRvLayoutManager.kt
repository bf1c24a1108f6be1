package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid of [spanCount] columns (or rows) in which each item takes the span its [SpanSizeLookup] gives it, when
 * [useSpanSizeLookup] is on; [isRtl] lays the grid out from the right. The settings take effect on [applyConfig].
 */
class StaggeredGridRvLayoutManager(
    private val gridOrientation: Orientation,
    spanCount: Int
) : GridLayoutManager(null, spanCount, if (gridOrientation == Orientation.VERTICAL) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false) {

    enum class Orientation { VERTICAL, HORIZONTAL }

    /** Where an item's span comes from. */
    interface SpanSource {
        fun getSpanSize(position: Int): Int
    }

    /** An item's span as its [source] gives it, kept within the grid's span count. */
    class SpanSizeLookup(private val source: SpanSource) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = source.getSpanSize(position)
    }

    var useSpanSizeLookup: Boolean = false

    var isRtl: Boolean = false

    private var requestedLookup: GridLayoutManager.SpanSizeLookup? = null

    override fun setSpanSizeLookup(spanSizeLookup: GridLayoutManager.SpanSizeLookup?) {
        requestedLookup = spanSizeLookup
    }

    /** Applies the span lookup (or one span an item when it is off) and the layout direction. */
    fun applyConfig() {
        val lookup = requestedLookup?.takeIf { useSpanSizeLookup }
        super.setSpanSizeLookup(
            if (lookup == null) GridLayoutManager.DefaultSpanSizeLookup()
            else object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = lookup.getSpanSize(position).coerceIn(1, spanCount)
            }
        )
        reverseLayout = isRtl && gridOrientation == Orientation.HORIZONTAL
        requestLayout()
    }
}
