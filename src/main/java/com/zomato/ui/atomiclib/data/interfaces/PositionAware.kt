package com.zomato.ui.atomiclib.data.interfaces

/** A list item that is told its position in its list. */
interface PositionAware {
    fun setPosition(position: Int)
}
