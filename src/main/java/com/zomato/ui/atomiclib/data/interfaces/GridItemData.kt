package com.zomato.ui.atomiclib.data.interfaces

/** A list item that can sit in a grid; the separator rules treat grid rows apart from list rows. */
interface GridItemData {
    fun isGridItem(): Boolean
}
