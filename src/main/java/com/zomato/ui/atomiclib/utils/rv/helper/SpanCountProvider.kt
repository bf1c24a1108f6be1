package com.zomato.ui.atomiclib.utils.rv.helper

/** An item that tells a grid how many columns it takes; one unless it says otherwise. */
interface SpanCountProvider {
    fun getSpanCount(): Int = 1

    /** The columns it takes in a grid maxSpan columns wide: its own count, at most the whole row. */
    fun getSpanCount(maxSpan: Int): Int = minOf(getSpanCount(), maxSpan)

    /** The columns the item at position of a rail takes. */
    fun getSpanSizeAt(position: Int): Int = getSpanCount()
}
