package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/** A pager host that tells which page it shows and whether a page's media loads at once or after a delay. */
interface CurrentItemProvider {
    fun getCurrentItem(): Int

    fun shouldLoadImmediately(): Boolean

    fun shouldDeferLoading(): Boolean?
}
