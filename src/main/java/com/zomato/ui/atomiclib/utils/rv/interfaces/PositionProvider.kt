package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list item that knows its position in the list. */
interface PositionProvider {
    var position: Int
}
