package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A vertical grid of SPAN_COUNT columns whose rows ask the item at each position how many columns it
 * takes: its span config, else its SpanCountProvider count, at most the whole row. An item that says
 * nothing, or no item provider, fills the row.
 */
open class SpanLayoutConfigGridLayoutManager @JvmOverloads constructor(
    context: Context?,
    private val spanLayoutConfigProvider: ItemProvider? = null
) : GridLayoutManager(context, SPAN_COUNT) {

    /** Hands the grid the item at a position of its list, or null. */
    fun interface ItemProvider {
        fun getItemAt(position: Int): Any?
    }

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = spanSizeOf(spanLayoutConfigProvider?.getItemAt(position))
        }
    }

    companion object {
        const val SPAN_COUNT = 12

        fun spanSizeOf(item: Any?): Int {
            val span = (item as? SpanLayoutHolder)?.spanLayoutConfig?.spanCount
                ?: (item as? SpanCountProvider)?.getSpanCount(SPAN_COUNT)
                ?: SPAN_COUNT
            return span.coerceIn(1, SPAN_COUNT)
        }
    }
}
