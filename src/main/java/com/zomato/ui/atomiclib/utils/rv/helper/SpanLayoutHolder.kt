package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * An item that sets its own span in a grid (see SpanLayoutConfigGridLayoutManager); one that keeps
 * no config takes the whole row.
 */
interface SpanLayoutHolder {
    var spanLayoutConfig: SpanLayoutConfig?
        get() = null
        set(@Suppress("UNUSED_PARAMETER") value) {}
}
