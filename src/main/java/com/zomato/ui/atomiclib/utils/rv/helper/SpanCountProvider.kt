package com.zomato.ui.atomiclib.utils.rv.helper

/** An item that tells a grid how many columns it takes. */
interface SpanCountProvider {
    fun getSpanCount(): Int
}
