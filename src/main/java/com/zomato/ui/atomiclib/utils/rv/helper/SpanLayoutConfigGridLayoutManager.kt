package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A grid of spanCount columns (SPAN_COUNT unless given; rows when horizontal) whose cells ask the item
 * at each position how many columns it takes: its span config, else its SpanCountProvider count, at
 * most the whole row. An item that says nothing, or no item provider, fills the row.
 */
open class SpanLayoutConfigGridLayoutManager(
    context: Context?,
    spanCount: Int,
    orientation: Int,
    private val spanLayoutConfigProvider: ItemProvider?
) : GridLayoutManager(context, spanCount, orientation, false) {

    @JvmOverloads
    constructor(context: Context?, spanLayoutConfigProvider: ItemProvider? = null) :
        this(context, SPAN_COUNT, VERTICAL, spanLayoutConfigProvider)

    constructor(context: Context?, spanCount: Int, orientation: Int) : this(context, spanCount, orientation, null)

    constructor(context: Context?, spanLayoutConfigGetter: (Int) -> Any?) :
        this(context, ItemProvider { spanLayoutConfigGetter(it) })

    /** Hands the grid the item at a position of its list, or null. */
    fun interface ItemProvider {
        fun getItemAt(position: Int): Any?
    }

    /** An ItemProvider that hands the grid the list item data at a position. */
    fun interface ItemDataProvider : ItemProvider {
        fun getItemData(i: Int): RecyclerItemData?

        override fun getItemAt(position: Int): Any? = getItemData(position)
    }

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                spanSizeOf(spanLayoutConfigProvider?.getItemAt(position), this@SpanLayoutConfigGridLayoutManager.spanCount)
        }
    }

    companion object {
        const val SPAN_COUNT = 12

        fun spanSizeOf(item: Any?, spanCount: Int = SPAN_COUNT): Int {
            val span = (item as? SpanLayoutHolder)?.spanLayoutConfig?.spanCount
                ?: (item as? SpanCountProvider)?.getSpanCount(spanCount)
                ?: spanCount
            return span.coerceIn(1, spanCount)
        }
    }
}
