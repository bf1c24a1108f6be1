package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredGridRvLayoutManager

/**
 * The staggered listing's spans: the item at a position takes its section's width span, scaled from its snippet's
 * section count to the grid's [columns]; an item past the sections takes the whole row.
 */
class LocaleHolder(
    private val fragment: GenericListingFragment,
    private val sections: List<SectionsData>,
    private val columns: Int
) : StaggeredGridRvLayoutManager.SpanSource {
    override fun getSpanSize(position: Int): Int {
        val section = sections.getOrNull(position) ?: return columns
        val sectionCount = section.spanCount?.takeIf { it > 0 } ?: 1
        val widthSpan = section.widthSpan ?: return columns
        return (widthSpan * columns / sectionCount).coerceIn(1, columns)
    }
}
