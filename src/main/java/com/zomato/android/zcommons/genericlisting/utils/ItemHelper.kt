package com.zomato.android.zcommons.genericlisting.utils

/** The listing's list helper: a refresh the list asks for (a pull) goes to [callback]. */
class ItemHelper(private val callback: Callback) {

    /** Told when the list asks to be loaded again. */
    interface Callback {
        fun onRefresh()
    }

    fun refresh() = callback.onRefresh()
}
