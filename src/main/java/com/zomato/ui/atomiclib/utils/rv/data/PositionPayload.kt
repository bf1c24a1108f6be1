package com.zomato.ui.atomiclib.utils.rv.data

/** A payload asking a rail to redraw its item at position. */
interface PositionPayload {
    val position: Int
}
