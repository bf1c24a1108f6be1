package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/** The span a card takes in a grid, set by the list. */
interface CardSpanProvider {
    var spanLayoutConfig: SpanLayoutConfig?
}
