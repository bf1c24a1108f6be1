package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list item that may ask the list to drop its side offset. */
interface ShouldRemoveOffsetProvider {
    var shouldRemoveOffset: Boolean?
}
