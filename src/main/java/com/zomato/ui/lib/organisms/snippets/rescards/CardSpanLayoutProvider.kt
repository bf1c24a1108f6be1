package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/** The span a card takes in a grid, which the list sets. */
interface CardSpanLayoutProvider {
    fun setSpanLayoutConfig(spanLayoutConfig: SpanLayoutConfig?)
    fun getSpanLayoutConfig(): SpanLayoutConfig?
}
