package com.zomato.ui.lib.utils.autoscroll

import com.zomato.ui.lib.data.action.ScrollToItemActionData

/** A page that scrolls its list to the item a scroll-to-item action names. */
interface ScrollToItemListener {
    fun scrollToItem(actionData: ScrollToItemActionData)
}
