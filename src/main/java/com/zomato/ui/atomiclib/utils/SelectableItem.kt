package com.zomato.ui.atomiclib.utils

/** A list item that can be picked; its list reads and sets whether it is. */
interface SelectableItem {
    fun isSelected(): Boolean?

    fun setSelected(selected: Boolean?)
}
