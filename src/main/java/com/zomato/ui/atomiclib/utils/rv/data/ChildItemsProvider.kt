package com.zomato.ui.atomiclib.utils.rv.data

/** A list item that holds a row of child items (a rail of pills); sheets scan them by getChildItems. */
interface ChildItemsProvider {
    fun getChildItems(): List<Any?>?
}
