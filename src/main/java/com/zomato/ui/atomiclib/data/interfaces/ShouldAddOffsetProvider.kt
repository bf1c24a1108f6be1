package com.zomato.ui.atomiclib.data.interfaces

/** A list item that says whether the list's side offset applies to it; null leaves it to the list. */
interface ShouldAddOffsetProvider {
    val shouldAddOffset: Boolean?
}
