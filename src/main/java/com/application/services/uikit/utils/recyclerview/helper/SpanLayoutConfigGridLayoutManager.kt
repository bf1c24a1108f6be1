package com.application.services.uikit.utils.recyclerview.helper

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager as AtomicSpanGrid

/** The partner kit's span grid: the atomic kit's, over the item that a getter hands it at each position. */
open class SpanLayoutConfigGridLayoutManager(context: Context?, spanLayoutConfigGetter: (Int) -> Any?) :
    AtomicSpanGrid(context, AtomicSpanGrid.ItemProvider { spanLayoutConfigGetter(it) }) {

    constructor(context: Context?, spanItemProvider: SpanItemProvider) : this(context, spanItemProvider::getSpanItem)

    constructor(context: Context?, config: SpanLayoutConfig) : this(context, config::getItemAt)

    fun interface SpanItemProvider {
        fun getSpanItem(position: Int): Any?
    }
}
