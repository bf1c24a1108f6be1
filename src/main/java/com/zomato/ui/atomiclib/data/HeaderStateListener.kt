package com.zomato.ui.atomiclib.data

/** A screen hosting a page with a collapsing header, told when the header's state (shown or collapsed) changed. */
interface HeaderStateListener {
    fun onHeaderStateUpdated()
}
