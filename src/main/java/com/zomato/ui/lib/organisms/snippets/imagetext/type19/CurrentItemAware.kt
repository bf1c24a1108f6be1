package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/** A gallery page's data that knows whether its page is the one shown. */
interface CurrentItemAware {
    fun isCurrentItem(): Boolean
}
