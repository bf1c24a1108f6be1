package com.zomato.ui.atomiclib.data.interfaces

/** A model the user can select; null counts as not selected. */
interface SelectableData {
    var isSelected: Boolean?
}
