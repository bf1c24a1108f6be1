package com.zomato.ui.atomiclib.utils.video

/** Data told whether the page showing it is on screen, so media in it can play or pause. */
interface HasPageVisibility {
    fun setPageVisible(value: Boolean) {}

    fun isPageVisible(): Boolean = false
}
